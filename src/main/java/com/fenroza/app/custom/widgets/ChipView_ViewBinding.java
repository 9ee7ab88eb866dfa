package com.fenroza.app.custom.widgets;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class ChipView_ViewBinding implements Unbinder {
    /**
     * Fills the three view fields of the chip from the views in source with matching ids; each
     * quoted name matches the field it assigns.
     */
    public ChipView_ViewBinding(ChipView target, View source) {
        target.relativeLayout = a.a(a.b(source, R.id.root_view, "field 'relativeLayout'"), R.id.root_view, "field 'relativeLayout'", RelativeLayout.class);
        target.interestName = a.a(a.b(source, R.id.interest_name, "field 'interestName'"), R.id.interest_name, "field 'interestName'", TextView.class);
        target.interestImage = a.a(a.b(source, R.id.interest_image, "field 'interestImage'"), R.id.interest_image, "field 'interestImage'", CircularImageView.class);
    }
}
