/*
 * Finds the required ttv_continue view in the source view and casts it to ThemeTextView into a
 * local, so a layout lacking that id fails at lookup; unbind has nothing to release.
 */
package com.fenroza.app.popup;

import android.view.View;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ChangeLogDialog_ViewBinding implements Unbinder { public ChangeLogDialog_ViewBinding(ChangeLogDialog target, View source) {
    ThemeTextView ttvCta = Utils.castView(Utils.findRequiredView(source, R.id.ttv_continue, "field 'ttvCta'"), R.id.ttv_continue, "field 'ttvCta'",
            ThemeTextView.class);
    // The dialog has no field to receive the bound view.
    throw null;
}

    @Override
    public void unbind() {

    }
}
