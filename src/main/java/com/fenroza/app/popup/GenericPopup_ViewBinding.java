/*
 * Fills the four public view fields of GenericPopup from the inflated layout: the title image as
 * ImageView and the title and both buttons as TextView. Each lookup is required, so a layout
 * missing any of these ids fails during binding; unbind does not clear the fields.
 */
package com.fenroza.app.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class GenericPopup_ViewBinding implements Unbinder { public GenericPopup_ViewBinding(GenericPopup target, View source) {
    target.imgTitle = Utils.castView(Utils.findRequiredView(source, R.id.title_image, "field 'imgTitle'"), R.id.title_image, "field 'imgTitle'",
            ImageView.class);
    target.btnYes = Utils.castView(Utils.findRequiredView(source, R.id.btn_popup_delete_acc_yes, "field 'btnYes'"), R.id.btn_popup_delete_acc_yes,
            "field 'btnYes'", TextView.class);
    target.btnNo = Utils.castView(Utils.findRequiredView(source, R.id.btn_popup_delete_acc_no, "field 'btnNo'"), R.id.btn_popup_delete_acc_no,
            "field 'btnNo'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.textview_popup_delete_acc_title, "field 'title'"),
            R.id.textview_popup_delete_acc_title, "field 'title'", TextView.class);
}

    @Override
    public void unbind() {

    }
}
