/*
 * Assigns GuidelineCardView's view pager, dot indicator, progress bar, strength text and hint icon
 * fields by id from the inflated layout, and sets them back to null on unbind.
 */
package com.fenroza.app.features.admincontrol.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class GuidelineCardView_ViewBinding implements Unbinder {
    private GuidelineCardView target;

    /**
     * source is the view given to ButterKnife.bind, which here is the card itself; each lookup
     * throws if the id is missing or the view has another class.
     */
    public GuidelineCardView_ViewBinding(GuidelineCardView target, View source) {
        this.target = target;
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_step_list, "field 'viewPager'"), R.id.viewpager_step_list, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", LinearLayout.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar_community_strength, "field 'progressBar'"), R.id.progress_bar_community_strength, "field 'progressBar'", ProgressBar.class);
        target.progressText = Utils.castView(Utils.findRequiredView(source, R.id.strength_text, "field 'progressText'"), R.id.strength_text, "field 'progressText'", TextView.class);
        target.hintIcon = Utils.castView(Utils.findRequiredView(source, R.id.hint_icon, "field 'hintIcon'"), R.id.hint_icon, "field 'hintIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuidelineCardView target = this.target;
        // Throws on a second unbind, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.indicator = null;
        target.progressBar = null;
        target.progressText = null;
        target.hintIcon = null;
    }
}
