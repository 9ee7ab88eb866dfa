/*
 * Card that shows swipeable guideline step cards with dot indicators and an animated, segmented
 * strength bar, all driven by one JSON object. The constructor inflates the layout into the card
 * and binds its views, and populate must then be called with the source object before anything
 * appears. populate builds the step views and hands them to the inner pager adapter through the
 * shared steps list. It then rebuilds the dots and schedules the bar fill, the bar colour change
 * and the text fade-in. A page-change listener keeps the dots matched to the selected page.
 */
package com.fenroza.app.features.admincontrol.cardview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.admincontrol.moderation.ui.AnimatedValueListener;
import app.admincontrol.moderation.ui.CommunityStrengthClickListener;
import app.admincontrol.moderation.ui.ProgressUpdateListener;
import app.ui.topbar.SegmentedLevelDrawable;
import app.util.AppUtils;
import app.util.SessionPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuidelineCardView extends LinearLayout {

    public static final int INITIAL_VALUE = 0;
    @BindView(R.id.viewpager_step_list)
    public ViewPager viewPager;
    @BindView(R.id.indicator)
    public LinearLayout indicator;
    @BindView(R.id.progress_bar_community_strength)
    public ProgressBar progressBar;
    @BindView(R.id.strength_text)
    public TextView progressText;
    @BindView(R.id.hint_icon)
    public ImageView hintIcon;

    /**
     * Created in populate; it reads steps directly, so steps must be set before the adapter is
     * attached.
     */
    public StepPagerAdapter pagerAdapter;
    /**
     * Step views built ahead of time, in pager order; null until populate runs.
     */
    public List<GuidelineStepCardView> steps;

    public GuidelineCardView(Context context) {
        super(context);
        // Inflating with this card as the root attaches the layout to it, so binding searches the
        // card itself.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.cardview_guideline, this));
        hintIcon.setOnClickListener(new CommunityStrengthClickListener(this));
    }

    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Expects one ImageView child per page, in page order; each child is cast without
                // a check.
                int indicatorCount = indicator.getChildCount();
                for (int i = INITIAL_VALUE; i < indicatorCount; i++) {
                    ImageView imageView = (ImageView) indicator.getChildAt(i);
                    // Example: selecting page index 2 of 4 gives the third dot the selected
                    // drawable and the other three the unselected one.
                    if (i == position) {
                        imageView.setImageResource(R.drawable.indicator_selected);
                    } else {
                        imageView.setImageResource(R.drawable.indicator_unselected);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    public void populate(JsonObject source) {
        // Side padding with clipToPadding turned off lets neighbouring pages show at the edges.
        int padding = AppUtils.dpToPx(getResources(), 12);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(padding, 0, padding, 0);
        viewPager.setPageMargin(AppUtils.dpToPx(getResources(), 8));
        viewPager.addOnPageChangeListener(getOnPageChangeListener());

        // Admins get four steps starting with FIRST_STEP and others get three; either way the
        // first page is numbered 1 through setStepCount.
        steps = new ArrayList<>(4);
        if (SessionPrefs.isAdmin()) {
            steps.add(new GuidelineStepCardView(getContext(), "FIRST_STEP", source));
        }
        Collections.addAll(steps,
                new GuidelineStepCardView(getContext(), "SECOND_STEP", source),
                new GuidelineStepCardView(getContext(), "THIRD_STEP", source),
                new GuidelineStepCardView(getContext(), "FOURTH_STEP", source));
        pagerAdapter = new StepPagerAdapter(getContext());
        viewPager.setAdapter(pagerAdapter);

        pagerAdapter.notifyDataSetChanged();
        // Dots are rebuilt only when their count differs from the page count, and a single page
        // gets none; with three or four steps the second check never blocks.
        if (indicator.getChildCount() != pagerAdapter.getCount() && pagerAdapter.getCount() != 1) {
            int imageSize = AppUtils.dpToPx(getResources(), 12);
            int margin = AppUtils.dpToPx(getResources(), 3);
            indicator.removeAllViews();
            for (int i = INITIAL_VALUE; i < pagerAdapter.getCount(); i++) {
                LinearLayout.LayoutParams imageLayoutParams = new LayoutParams(imageSize, LayoutParams.MATCH_PARENT);
                imageLayoutParams.setMargins(margin, INITIAL_VALUE, margin, INITIAL_VALUE);
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(imageLayoutParams);
                // The dot for the pager's current item starts selected; later changes come from
                // the page-change listener.
                if (viewPager.getCurrentItem() == i) {
                    imageView.setImageResource(R.drawable.indicator_selected);
                } else {
                    imageView.setImageResource(R.drawable.indicator_unselected);
                }
                indicator.addView(imageView);
            }
        }

        int max = 20;
        SegmentedLevelDrawable segmentedLevelDrawable = new SegmentedLevelDrawable();
        // segmentCount is static, so it applies to every SegmentedLevelDrawable; it is set to 20
        // here and replaced with maxSegments below.
        SegmentedLevelDrawable.segmentCount = max;
        segmentedLevelDrawable.roundedEnds = true;
        progressBar.setMax(max);
        progressBar.setProgressDrawable(segmentedLevelDrawable);

        // maxSegments and covered must be non-zero, or the integer divisions below throw
        // ArithmeticException; index must be 0 to 4 to stay inside the colour table.
        int maxSegments = source.getAsJsonPrimitive("num_strength_segments").getAsInt();
        int covered = source.getAsJsonPrimitive("community_strength_max").getAsInt();
        int index = source.getAsJsonPrimitive("community_strength_index").getAsInt();
        String text = source.getAsJsonPrimitive("community_strength").getAsString();
        progressText.setText(text);
        progressText.setAlpha(0);
        ObjectAnimator textObjectAnimator = ObjectAnimator.ofFloat(progressText, View.ALPHA, 0, 1);
        textObjectAnimator.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));

        // Integer division. Example: maxSegments 20, covered 5 and index 2 give (20 / 5) * 3 = 12
        // segments and a duration of (2000 / 20) * 12 = 1200 ms, so a full bar would take 2000 ms.
        int scaledProgress = ((maxSegments / covered) * (index + 1));
        int progressDuration = (2000 / maxSegments) * scaledProgress;

        // Reads back the drawable set above, so that the bar's max and the static segment count
        // both change to maxSegments.
        segmentedLevelDrawable = (SegmentedLevelDrawable) progressBar.getProgressDrawable();
        SegmentedLevelDrawable.segmentCount = maxSegments;
        progressBar.setMax(maxSegments);
        progressBar.setProgressDrawable(segmentedLevelDrawable);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, scaledProgress);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(progressDuration);
        // The listener receives this card and gets values from 0 up to scaledProgress.
        valueAnimator.addUpdateListener(new ProgressUpdateListener(this));


        // Colours ordered by strength level and indexed by community_strength_index.
        int[] sourceColors = new int[]{
                Color.parseColor("#FF5252"),
                Color.parseColor("#F5A623"),
                Color.parseColor("#FEE337"),
                Color.parseColor("#CAFB2A"),
                Color.parseColor("#5AC209")
        };

        // Colour ramp from the first colour up to the current strength level
        List<Integer> colorPicker = new ArrayList<>(index + 2);
        // The first colour goes in twice so the ramp always has at least two stops. Example: index
        // 2 gives the entries 0, 0, 1, 2, and the text takes entry 2.
        colorPicker.add(sourceColors[0]);
        for (int i = 0; i <= index; i++) {
            colorPicker.add(sourceColors[i]);
        }

        int[] colors = new int[colorPicker.size()];
        for (int i = 0; i < colorPicker.size(); i++) {
            colors[i] = colorPicker.get(i);
        }
        // The text takes the last ramp colour, which is also where the bar colour animation ends.
        progressText.setTextColor(colorPicker.get(colorPicker.size() - 1));

        // Unboxed because ofArgb takes int values; it passes through each colour in order over the
        // same duration as the fill.
        ValueAnimator colorAnimation = ValueAnimator.ofArgb(colors);
        colorAnimation.setInterpolator(new LinearInterpolator());
        colorAnimation.setDuration(progressDuration);
        colorAnimation.addUpdateListener(new AnimatedValueListener(segmentedLevelDrawable));

        AnimatorSet animatorSet = new AnimatorSet();
        // The fill and the colour run together, and the text fades in once both finish; the whole
        // set starts 2000 ms after populate.
        animatorSet.play(valueAnimator).with(colorAnimation).before(textObjectAnimator);
        postDelayed(animatorSet::start, 2000L);
    }

    /**
     * Inner class so it can read the card's steps list; each page is one of the step views built
     * ahead of time, not a new one.
     */
    public class StepPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        public StepPagerAdapter(Context context) {}

        @Override
        public int getCount() {
            return steps.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GuidelineStepCardView view = steps.get(position);
            // Passes 1-based numbers, so position 0 gets 1.
            view.setStepCount(position + 1);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the view itself as the page
            // key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in steps and is added back when its page is instantiated again.
            container.removeView((View) object);
        }
    }


}
