/*
 * Draws one dot per ViewPager page and highlights the selected page. setViewPager builds the dots
 * and registers pageChangeListener. Its onPageSelected gives the old dot the unselected drawable
 * with the hide animation, gives the new dot the selected drawable with the show animation, and
 * keeps the highlighted index in currentPosition. dataSetObserver rebuilds the dots when the
 * adapter's count changes, but this class never registers it; callers get it from
 * getDataSetObserver and register it on the adapter.
 */
package com.fenroza.app.custom.widgets;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.resources.ThemeStyleable;

import com.fenroza.moschool.R;

import java.util.List;

public class CircleIndicator extends LinearLayout {

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // With no adapter or no pages, there are no dots to change.
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
                return;
            }
            // Each animator is a single shared instance. A running one is ended, which snaps its
            // old target to the final state, before it is retargeted.
            if (hideAnimator.isRunning()) {
                hideAnimator.end();
                hideAnimator.cancel();
            }
            if (showAnimator.isRunning()) {
                showAnimator.end();
                showAnimator.cancel();
            }
            // currentPosition is -1 before any selection, so only the new dot animates then.
            if (currentPosition >= 0) {
                View currentIndicator = getChildAt(currentPosition);
                // getChildAt returns null for an index with no child, such as a page beyond the
                // dots that were built.
                if(currentIndicator != null) {
                    currentIndicator.setBackgroundResource(unselectedDrawableResId);
                    hideAnimator.setTarget(currentIndicator);
                    hideAnimator.start();
                }
            }

            View selectedIndicator = getChildAt(position);
            if(selectedIndicator != null) {
                selectedIndicator.setBackgroundResource(selectedDrawableResId);
                showAnimator.setTarget(selectedIndicator);
                showAnimator.start();
            }

            currentPosition = position;
        }
    };
    /**
     * -1 means unset. The constructor replaces any negative size or margin with 5dp.
     */
    public int indicatorMargin = -1;
    public int indicatorWidth = -1;
    public int indicatorHeight = -1;

    /**
     * show and hide animate page changes. selected and unselected get zero duration and are used
     * while rebuilding, so new dots take their final look without visible animation.
     */
    public Animator showAnimator;
    public Animator selectedAnimator;
    public Animator hideAnimator;
    public Animator unselectedAnimator;
    public int animatorResId;
    public int defaultAnimatorResId = R.animator.scale_with_alpha;
    public ViewPager viewPager;

    public int unselectedDrawableResId;
    public int selectedDrawableResId = R.drawable.white_dot;

    /**
     * Index of the highlighted dot, or -1 when no dot is highlighted.
     */
    public int currentPosition = -1;

    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();

            if (viewPager == null) {
                return;
            }

            int newCount = viewPager.getAdapter().getCount();
            int currentCount = getChildCount();
            // Example: the count goes from 3 to 5 with currentPosition 2. Since 2 < 5, it becomes
            // the pager's current item and the dots are rebuilt. Shrinking from 5 to 2 with
            // currentPosition 4 resets it to -1 instead.
            if (newCount == currentCount) {
                // No change
                return;
            } else if (currentPosition < newCount) {
                currentPosition = viewPager.getCurrentItem();
            } else {
                currentPosition = -1;
            }
            rebuildIndicators();
        }
    };

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        int defaultGravity = Gravity.CENTER;

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeStyleable.CircleIndicator);

            indicatorWidth = typedArray.getDimensionPixelSize(8, -1);
            indicatorHeight = typedArray.getDimensionPixelSize(5, -1);
            indicatorMargin = typedArray.getDimensionPixelSize(6, -1);
            defaultAnimatorResId = typedArray.getResourceId(0, R.animator.scale_with_alpha);
            animatorResId = typedArray.getResourceId(1, 0);

            selectedDrawableResId = typedArray.getResourceId(2, R.drawable.white_dot);
            // Falls back to the selected drawable, so both states look alike unless an unselected
            // one is given.
            unselectedDrawableResId = typedArray.getResourceId(3, selectedDrawableResId);

            // A value of 1 means vertical; any other value, including the -1 default, gives
            // horizontal.
            setOrientation(typedArray.getInt(7, -1) == 1 ? VERTICAL : HORIZONTAL);
            int gravity = typedArray.getInt(4, -1);
            setGravity(gravity >= 0 ? gravity : defaultGravity);
            typedArray.recycle();
        }

        indicatorWidth = (indicatorWidth < 0) ? dpToPx(5) : indicatorWidth;
        indicatorHeight = (indicatorHeight < 0) ? dpToPx(5) : indicatorHeight;
        indicatorMargin = (indicatorMargin < 0) ? dpToPx(5) : indicatorMargin;

        // A zero resource id cannot be inflated, so it falls back to the default animator.
        defaultAnimatorResId = (defaultAnimatorResId == 0) ? R.animator.scale_with_alpha : defaultAnimatorResId;

        showAnimator = AnimatorInflater.loadAnimator(context, defaultAnimatorResId);
        selectedAnimator = AnimatorInflater.loadAnimator(context, defaultAnimatorResId);
        selectedAnimator.setDuration(0);

        // createAnimator reads animatorResId and defaultAnimatorResId, so these calls must follow
        // their final assignment.
        hideAnimator = createAnimator(context);
        unselectedAnimator = createAnimator(context);
        unselectedAnimator.setDuration(0);

        selectedDrawableResId = (selectedDrawableResId == 0) ? R.drawable.white_dot : selectedDrawableResId;
        unselectedDrawableResId = (unselectedDrawableResId == 0) ? selectedDrawableResId : unselectedDrawableResId;
    }

    public final void addDot(int orientation, int drawableResId, Animator animator) {
        // The same animator is reused for every dot, so it is stopped before being pointed at the
        // new one.
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }

        View dot = new View(getContext());
        dot.setBackgroundResource(drawableResId);
        addView(dot, indicatorWidth, indicatorHeight);
        // The params that addView created here are LinearLayout.LayoutParams, which carry margins.
        LayoutParams lp = (LayoutParams) dot.getLayoutParams();

        // Margins go on both sides along the layout direction, so adjacent dots sit twice
        // indicatorMargin apart.
        if (orientation == HORIZONTAL) {
            lp.leftMargin = indicatorMargin;
            lp.rightMargin = indicatorMargin;
        } else {
            lp.topMargin = indicatorMargin;
            lp.bottomMargin = indicatorMargin;
        }
        dot.setLayoutParams(lp);

        animator.setTarget(dot);
        animator.start();
    }

    public final Animator createAnimator(Context context) {
        Animator animator;

        // Without a dedicated animator, play the default one in reverse
        if (animatorResId == 0) {
            animator = AnimatorInflater.loadAnimator(context, defaultAnimatorResId);
            animator.setInterpolator(new ReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(context, animatorResId);
        }

        return animator;
    }

    public final void rebuildIndicators() {
        // Clearing first makes the child count equal the page count, which onChanged compares
        // against.
        removeAllViews();

        // Needs a pager with an adapter; setViewPager checks both before calling.
        int count = viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }

        int currentItem = viewPager.getCurrentItem();
        int orientation = getOrientation();
        for (int i = 0; i < count; i++) {
            if (currentItem == i) {
                addDot(orientation, selectedDrawableResId, selectedAnimator);
            } else {
                addDot(orientation, unselectedDrawableResId, unselectedAnimator);
            }
        }
    }

    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5dp at density 1.5 is 7.5, and adding 0.5 then truncating
        // gives 8px.
        return (int) (dp * scale + 0.5f);
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        viewPager.removeOnPageChangeListener(onPageChangeListener);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The pager is stored even when it or its adapter is null, but then no dots are built.
        if (null == viewPager || null == viewPager.getAdapter()) {
            return;
        }

        // Reset so that the onPageSelected call below has no stale dot to unhighlight and only
        // shows the current one.
        currentPosition = -1;
        rebuildIndicators();

        //Set up ViewPager listener
        this.viewPager.removeOnPageChangeListener(pageChangeListener);
        this.viewPager.addOnPageChangeListener(pageChangeListener);
        // Runs the selection logic once by hand, so the current dot plays the show animation right
        // away.
        pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
    }

    public class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float value) {
            // Runs time backward: 0 maps to 1, 0.25 to 0.75 and 1 to 0.
            return Math.abs(1.0f - value);
        }
    }
}
