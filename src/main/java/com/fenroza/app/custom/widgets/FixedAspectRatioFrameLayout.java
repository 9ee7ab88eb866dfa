/*
 * Sets its height from its measured width divided by aspectRatio.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height follows its width at a fixed 16:9 ratio.
 */
public class FixedAspectRatioFrameLayout extends FrameLayout {

    public float aspectRatio = 16f / 9f;

    public FixedAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the width size is used and the parent's height spec is ignored. Example: width 1920
        // gives 1920 / (16 / 9) = 1080, and the cast truncates any fraction.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY));
    }
}
