/*
 * For each of GuidelineStepCardView's eight @BindView views, finds the view by ID inside the
 * inflated source and assigns it to the matching public field. ButterKnife's
 * Utils.findRequiredView throws IllegalStateException when an ID is missing, and castView throws
 * when the view has the wrong type. unbind nulls the same eight fields and drops the target, so a
 * second unbind throws.
 */
package com.fenroza.app.features.admincontrol.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class GuidelineStepCardView_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; null after that means the bindings have been cleared.
     */
    private GuidelineStepCardView target;

    /**
     * source is the view passed to ButterKnife.bind; the card passes its own inflated layout. The
     * quoted field descriptions are used only in error messages.
     */
    public GuidelineStepCardView_ViewBinding(GuidelineStepCardView target, View source) {
        this.target = target;
        target.textViewGuidelineCount = Utils.castView(Utils.findRequiredView(source, R.id.textview_guideline_count, "field 'textViewGuidelineCount'"), R.id.textview_guideline_count, "field 'textViewGuidelineCount'", TextView.class);
        target.textViewGuidelineStepInfo = Utils.castView(Utils.findRequiredView(source, R.id.textview_guideline_step_info, "field 'textViewGuidelineStepInfo'"), R.id.textview_guideline_step_info, "field 'textViewGuidelineStepInfo'", TextView.class);
        target.textViewGuidelineTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_guideline_step_title, "field 'textViewGuidelineTitle'"), R.id.textview_guideline_step_title, "field 'textViewGuidelineTitle'", TextView.class);
        target.textViewGuidelineDescription = Utils.castView(Utils.findRequiredView(source, R.id.textview_guideline_step_description, "field 'textViewGuidelineDescription'"), R.id.textview_guideline_step_description, "field 'textViewGuidelineDescription'", TextView.class);
        target.textViewGuidelineStatus = Utils.castView(Utils.findRequiredView(source, R.id.textview_guideline_status, "field 'textViewGuidelineStatus'"), R.id.textview_guideline_status, "field 'textViewGuidelineStatus'", TextView.class);
        target.textViewGuidelineCTA = Utils.castView(Utils.findRequiredView(source, R.id.textview_guideline_step_cta, "field 'textViewGuidelineCTA'"), R.id.textview_guideline_step_cta, "field 'textViewGuidelineCTA'", TextView.class);
        target.themeFrameLayoutCTABG = Utils.castView(Utils.findRequiredView(source, R.id.themeframelayout_cta, "field 'themeFrameLayoutCTABG'"), R.id.themeframelayout_cta, "field 'themeFrameLayoutCTABG'", ThemeFrameLayout.class);
        target.imageViewStepStatus = Utils.castView(Utils.findRequiredView(source, R.id.imageview_step_status, "field 'imageViewStepStatus'"), R.id.imageview_step_status, "field 'imageViewStepStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuidelineStepCardView target = this.target;
        // Stops a second unbind from clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textViewGuidelineCount = null;
        target.textViewGuidelineStepInfo = null;
        target.textViewGuidelineTitle = null;
        target.textViewGuidelineDescription = null;
        target.textViewGuidelineStatus = null;
        target.textViewGuidelineCTA = null;
        target.themeFrameLayoutCTABG = null;
        target.imageViewStepStatus = null;
    }
}
