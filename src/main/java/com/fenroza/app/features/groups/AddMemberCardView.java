/*
 * An empty LinearLayout subclass whose only, protected, constructor passes a null context.
 */
package com.fenroza.app.features.groups;

import android.widget.LinearLayout;

public class AddMemberCardView extends LinearLayout {
    protected AddMemberCardView() {
        super(null);
    }
}
