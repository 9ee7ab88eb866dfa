package com.fenroza.app.features.admincontrol.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class GuidelineCardView_ViewBinding implements Unbinder {
    public GuidelineCardView_ViewBinding(GuidelineCardView target, View source) {
        target.viewPager = a.a(a.b(source, R.id.viewpager_step_list, "field 'viewPager'"), R.id.viewpager_step_list, "field 'viewPager'", ViewPager.class);
        target.indicator = a.a(a.b(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", LinearLayout.class);
        target.progressBar = a.a(a.b(source, R.id.progress_bar_community_strength, "field 'progressBar'"), R.id.progress_bar_community_strength, "field 'progressBar'", ProgressBar.class);
        target.progressText = a.a(a.b(source, R.id.strength_text, "field 'progressText'"), R.id.strength_text, "field 'progressText'", TextView.class);
        target.hintIcon = a.a(a.b(source, R.id.hint_icon, "field 'hintIcon'"), R.id.hint_icon, "field 'hintIcon'", ImageView.class);
    }
}
