/*
 * Places children in one horizontal row, each overlapping the one before by overlap pixels, and
 * centers each vertically. The row starts from the left edge or, with reverseLayout, from the
 * right edge. onMeasure takes the full offered width and a height from the tallest child plus its
 * vertical margins and the paddings. onLayout then positions every child that is not GONE and
 * hides those whose index reaches maxItemCount. New children fade in through a layout transition.
 */
package com.fenroza.app.custom.widgets;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

public class OverlappingQueueLayout extends RelativeLayout {
    public boolean reverseLayout;
    public int maxItemCount;
    public int overlap;

    public OverlappingQueueLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        maxItemCount = 7;
        overlap = 0;


        // Only a gravity of exactly END turns on the reverse order here; setReverseLayout can
        // change it later.
        reverseLayout = getGravity() == Gravity.END;

        LayoutTransition layoutTransition = new LayoutTransition();
        // The transition sets the null target for each view; alpha goes from 0 to 1 over 500 ms
        // for every appearing child.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "alpha", new float[]{0, 1});
        animator.setDuration(500);
        layoutTransition.setAnimator(LayoutTransition.APPEARING, animator);
        setLayoutTransition(layoutTransition);





    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    @Override
    public void onLayout(boolean changed, int layoutLeft, int layoutTop, int layoutRight, int layoutBottom) {
        // currentX is a distance from the left edge going forward, and a negative distance from
        // the right edge in reverse.
        int currentX = reverseLayout ? -getPaddingRight() : getPaddingLeft();
        int currentY = getPaddingTop();

        for (int x = 0; x < getChildCount(); x++) {
            View child = getChildAt(x);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (reverseLayout) {
                // currentX starts at minus the right padding and goes negative, placing each child
                // further left of the right edge. Example: width 300, padding 0, child width 40,
                // overlap 10 puts the first child at 260–300 and the second at 230–270.
                int left = getWidth() + currentX - childWidth;
                int right = getWidth() + currentX;

                int marginRight = 0;
                int marginTop = 0;


                if (child.getLayoutParams() != null && child.getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
                    marginRight = marginLayoutParams.rightMargin;
                    marginTop = marginLayoutParams.topMargin;
                }

                int top = currentY + marginTop;

                // Centers the child vertically in the layout height (layoutBottom - layoutTop). Example: height 100
                // and a child of 40 give an offset of 30.
                int offsetCenter = (layoutBottom - layoutTop - childHeight) / 2;
                top += offsetCenter;
                int bottom = currentY + marginTop + childHeight + offsetCenter;

                child.layout(left, top, right, bottom);

                // Each step moves left by the width minus overlap; the first child is placed with
                // no overlap subtracted.
                currentX = currentX - (childWidth - overlap);
            } else {
                int marginLeft = 0;
                int marginRight = 0;
                int marginTop = 0;

                if (child.getLayoutParams() != null && child.getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
                    // Only children after the first get the overlap as a negative left margin.
                    marginLeft = (x == 0) ? marginLayoutParams.leftMargin : marginLayoutParams.leftMargin - overlap;
                    marginRight = marginLayoutParams.rightMargin;
                    marginTop = marginLayoutParams.topMargin;
                } else {
                    marginLeft = (x == 0) ? 0 : -overlap;
                }

                int left = currentX + marginLeft;
                int top = currentY + marginTop;
                int offsetCenter = (layoutBottom - layoutTop - childHeight) / 2;
                top += offsetCenter;
                int right = left + childWidth;
                int bottom = top + childHeight;

                child.layout(left, top, right, bottom);

                // Forward example: padding 0, no margins, width 40 and overlap 10 put the children
                // at 0–40, 30–70 and 60–100.
                currentX = currentX + marginLeft + childWidth + marginRight;
            }


            // The index counts GONE children too. Children at or past maxItemCount stay laid out
            // and keep their space but turn INVISIBLE, and they become VISIBLE again on a later
            // layout if the limit rises. A child made GONE elsewhere is never touched.
            child.setVisibility(x < maxItemCount ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure lets RelativeLayout measure the children, so their measured heights are
        // ready for the loop below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildHeight = 0;

        int currentY = getPaddingTop();
        int padddingBottom = getPaddingBottom();


        for (int x = 0; x < getChildCount(); x++) {
            View child = getChildAt(x);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int childHeight = child.getMeasuredHeight();


            int marginTop = 0;
            int marginBottom = 0;

            if (child.getLayoutParams() != null && child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
                marginTop = marginLayoutParams.topMargin;
                marginBottom = marginLayoutParams.bottomMargin;
            }
            // Example: children of height 40 and 50 with top and bottom margins of 5 give 60; with
            // padding 8 at top and bottom, the wanted height is 76.
            maxChildHeight = Math.max(maxChildHeight, childHeight + marginTop + marginBottom);
        }
        int measuredHeight = maxChildHeight + padddingBottom + currentY;
        int measuredWidth = widthSize;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The wanted height is used when the parent sets no limit or a larger limit; under
        // EXACTLY, or when it does not fit, the offered height stays.
        if (heightMode == MeasureSpec.UNSPECIFIED || (heightMode == MeasureSpec.AT_MOST && measuredHeight < heightSize)) {
            heightSize = measuredHeight;
        }

        setMeasuredDimension(measuredWidth, heightSize);

    }


    public void removeView(View view) {
        super.removeView(view);
    }


    /**
     * These setters request no layout, so changes show on the next layout pass.
     */
    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
    }

    public void setOverlap(int overlap) {
        this.overlap = overlap;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }
}
