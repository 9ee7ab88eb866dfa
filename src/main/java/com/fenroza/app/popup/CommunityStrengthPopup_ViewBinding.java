/*
 * Copies the required tv_GotIt view, cast to TextView, into the popup's btnGotIt field; a layout
 * without that id fails here, and unbind leaves the field set.
 */
package com.fenroza.app.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CommunityStrengthPopup_ViewBinding implements Unbinder { public CommunityStrengthPopup_ViewBinding(CommunityStrengthPopup target, View source) {
    target.btnGotIt = Utils.castView(Utils.findRequiredView(source, R.id.tv_GotIt, "field 'btnGotIt'"), R.id.tv_GotIt, "field 'btnGotIt'",
            TextView.class);
}

    @Override
    public void unbind() {

    }
}
