package com.fenroza.app.features.admincontrol.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.moschool.R;

import n.b.a;

public class GuidelineStepCardView_ViewBinding implements Unbinder {
    /**
     * Each id must exist in the card's layout with the listed view class, and the quoted text
     * names the target field. Renaming a field or an id means changing it here too.
     */
    public GuidelineStepCardView_ViewBinding(GuidelineStepCardView target, View source) {
        target.textViewGuidelineCount = a.a(a.b(source, R.id.textview_guideline_count, "field 'textViewGuidelineCount'"), R.id.textview_guideline_count, "field 'textViewGuidelineCount'", TextView.class);
        target.textViewGuidelineStepInfo = a.a(a.b(source, R.id.textview_guideline_step_info, "field 'textViewGuidelineStepInfo'"), R.id.textview_guideline_step_info, "field 'textViewGuidelineStepInfo'", TextView.class);
        target.textViewGuidelineTitle = a.a(a.b(source, R.id.textview_guideline_step_title, "field 'textViewGuidelineTitle'"), R.id.textview_guideline_step_title, "field 'textViewGuidelineTitle'", TextView.class);
        target.textViewGuidelineDescription = a.a(a.b(source, R.id.textview_guideline_step_description, "field 'textViewGuidelineDescription'"), R.id.textview_guideline_step_description, "field 'textViewGuidelineDescription'", TextView.class);
        target.textViewGuidelineStatus = a.a(a.b(source, R.id.textview_guideline_status, "field 'textViewGuidelineStatus'"), R.id.textview_guideline_status, "field 'textViewGuidelineStatus'", TextView.class);
        target.textViewGuidelineCTA = a.a(a.b(source, R.id.textview_guideline_step_cta, "field 'textViewGuidelineCTA'"), R.id.textview_guideline_step_cta, "field 'textViewGuidelineCTA'", TextView.class);
        target.themeFrameLayoutCTABG = a.a(a.b(source, R.id.themeframelayout_cta, "field 'themeFrameLayoutCTABG'"), R.id.themeframelayout_cta, "field 'themeFrameLayoutCTABG'", ThemeFrameLayout.class);
        target.imageViewStepStatus = a.a(a.b(source, R.id.imageview_step_status, "field 'imageViewStepStatus'"), R.id.imageview_step_status, "field 'imageViewStepStatus'", ImageView.class);
    }
}
