/*
 * Fills SwipeButton's view fields from the inflated layout and clears them again. The constructor
 * looks up each required child of source by its id, casts it to the field's type and assigns it to
 * target. unbind nulls all six fields and drops the target reference, so it can run only once.
 */
package com.fenroza.app.custom.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class SwipeButton_ViewBinding implements Unbinder {
    private SwipeButton target;

    public SwipeButton_ViewBinding(SwipeButton target, View source) {
        this.target = target;
        // Each lookup names the field in its description, so a missing id or a wrong view type in
        // the layout fails with that field's name.
        target.slidingButton = Utils.castView(
                Utils.findRequiredView(source, R.id.slide_btn, "field 'slidingButton'"),
                R.id.slide_btn, "field 'slidingButton'", CircularImageView.class);
        target.slidingButtonLL = Utils.castView(
                Utils.findRequiredView(source, R.id.slide_btn_ll, "field 'slidingButtonLL'"),
                R.id.slide_btn_ll, "field 'slidingButtonLL'", RelativeLayout.class);
        target.slider = Utils.castView(
                Utils.findRequiredView(source, R.id.slider_bg, "field 'slider'"),
                R.id.slider_bg, "field 'slider'", RelativeLayout.class);
        target.centerText = Utils.castView(
                Utils.findRequiredView(source, R.id.center_text, "field 'centerText'"),
                R.id.center_text, "field 'centerText'", TextView.class);
        target.slideIcon = Utils.castView(
                Utils.findRequiredView(source, R.id.slide_icon, "field 'slideIcon'"),
                R.id.slide_icon, "field 'slideIcon'", ImageView.class);
        target.sliderEndBg = Utils.castView(
                Utils.findRequiredView(source, R.id.end_bg_view, "field 'sliderEndBg'"),
                R.id.end_bg_view, "field 'sliderEndBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SwipeButton target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.slidingButton = null;
        target.slidingButtonLL = null;
        target.slider = null;
        target.centerText = null;
        target.slideIcon = null;
        target.sliderEndBg = null;
    }
}
