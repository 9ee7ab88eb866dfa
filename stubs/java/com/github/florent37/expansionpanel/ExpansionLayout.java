// Stand-in for the expansionpanel library's ExpansionLayout, written for this project: a container
// that shows its content when expanded and folds it away (animated height) when collapsed.
// Collapsed at first.
package com.github.florent37.expansionpanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionLayout extends FrameLayout {
    private boolean expanded;
    private ValueAnimator animator;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads app:expansion_expanded from the layout; this stub passes the attributes
     * only to FrameLayout, so each instance starts collapsed.
     */
    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded && animator == null) setMeasuredDimension(getMeasuredWidth(), 0);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle(boolean animated) {
        if (expanded) collapse(animated);
        else expand(animated);
    }

    public void expand(boolean animated) {
        if (expanded) return;
        expanded = true;
        animateTo(animated);
    }

    public void collapse(boolean animated) {
        if (!expanded) return;
        expanded = false;
        animateTo(animated);
    }

    private void animateTo(boolean animated) {
        if (animator != null) animator.cancel();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (!animated || lp == null || getWidth() == 0) {
            requestLayout();
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) full = Math.max(full, child.getMeasuredHeight());
        }
        final int originalHeight = lp.height;
        animator = ValueAnimator.ofInt(getHeight(), expanded ? full : 0);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            getLayoutParams().height = (Integer) a.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                getLayoutParams().height = originalHeight;
                animator = null;
                requestLayout();
            }
        });
        animator.start();
    }
}
