/*
 * A ViewGroup holding exactly one child, sized so that one side equals ratio times the other.
 * onMeasure measures the child with the parent's specs, derives the other side from the chosen
 * direction, remeasures the child at that exact size, and then fits its own size to the parent's
 * specs. onLayout stretches the child over the layout's bounds. Both throw IllegalStateException
 * unless there is exactly one child.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.ThemeStyleable;

public class ProportionalLayout extends ViewGroup {
    public float ratio;
    public Direction direction;

    public int maxHeight, minHeight;


    public enum Direction {
        widthToHeight("widthToHeight"), heightToWidth("heightToWidth");

        public final String direction;

        Direction(String direction) {
            this.direction = direction;
        }
    }

    public ProportionalLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray a = context.obtainStyledAttributes(attributeSet, ThemeStyleable.ProportionalLayout);
        // The string attribute must hold a constant name, widthToHeight or heightToWidth;
        // Enum.valueOf throws for any other name or when it is unset. A missing ratio defaults to
        // 1.
        direction = Direction.valueOf(a.getString(0));
        ratio = a.getFloat(1, 1);
        a.recycle();

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount() != 1) {
            throw new IllegalStateException("ProportionalLayout requires exactly one child");
        }
        View child = getChildAt(0);
        child.layout(0, 0, r - l, b - t);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if(getChildCount() != 1) {
            throw new IllegalStateException("ProportionalLayout requires exactly one child");
        }
        View child = getChildAt(0);
        measureChild(child, widthSpec, heightSpec);

        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();

        if(direction == Direction.widthToHeight) {
            // Example: width 300 and ratio 0.5 give 150, and a maxHeight of 120 makes it 120. Zero
            // leaves a bound off, and minHeight is checked last, so it wins when the two conflict.
            h = Math.round(w * ratio);

            if(maxHeight != 0 && h > maxHeight) {
                h = maxHeight;
            }

            if(minHeight != 0 && h < minHeight) {
                h = minHeight;
            }
        } else {
            // The width derived from the height is not clamped.
            w = Math.round(h * ratio);
        }

        int exactWidthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int exactHeightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

        measureChild(child, exactWidthSpec, exactHeightSpec);

        // resolveSize lets an EXACTLY spec, or a smaller AT_MOST limit, override the derived size,
        // while the child keeps the exact size it was just measured at.
        w = resolveSize(w, widthSpec);
        h = resolveSize(h, heightSpec);

        setMeasuredDimension(w, h);
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setMaxHeight(int maxHeight) {
        // The argument is in dp and is stored in pixels; at density 2, 100 becomes 200. No layout
        // is requested.
        this.maxHeight = (int) (Float.valueOf(getResources().getDisplayMetrics().density) * maxHeight);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = (int) (Float.valueOf(getResources().getDisplayMetrics().density) * minHeight);
    }
}
