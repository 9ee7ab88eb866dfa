/*
 * A LinearLayout subclass that is its own click listener type, with an empty onClick.
 */
package com.fenroza.app.features.offers;

import android.view.View;
import android.widget.LinearLayout;

public class OffersCardView extends LinearLayout implements View.OnClickListener {

    protected OffersCardView() {
        super(null);
    }

    @Override
    public void onClick(final View view) {
    }
}
