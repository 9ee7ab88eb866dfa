/*
 * Fills ChipView's three bound view fields by looking up their ids in a source view, and clears
 * them again on unbind. A second unbind fails.
 */
package com.fenroza.app.custom.widgets;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ChipView_ViewBinding implements Unbinder {
    private ChipView target;

    public ChipView_ViewBinding(ChipView target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and castView throws when the view found
        // is not of the given class. The quoted field name goes into that error message.
        target.relativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'relativeLayout'"), R.id.root_view, "field 'relativeLayout'", RelativeLayout.class);
        target.interestName = Utils.castView(Utils.findRequiredView(source, R.id.interest_name, "field 'interestName'"), R.id.interest_name, "field 'interestName'", TextView.class);
        target.interestImage = Utils.castView(Utils.findRequiredView(source, R.id.interest_image, "field 'interestImage'"), R.id.interest_image, "field 'interestImage'", CircularImageView.class);
    }

    @Override
    public void unbind() {
        ChipView target = this.target;
        // A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.relativeLayout = null;
        target.interestName = null;
        target.interestImage = null;
    }
}
