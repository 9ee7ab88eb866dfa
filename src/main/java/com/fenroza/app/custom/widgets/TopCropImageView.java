/*
 * Uses the MATRIX scale type and rebuilds the image matrix whenever the frame or the drawable
 * changes. applyTopCrop scales the image so it covers the content area and centres it horizontally
 * with no vertical shift, so any overflow is cut from the bottom or the sides.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fills its bounds like centerCrop but keeps the image's top edge in view, so only
 * the bottom (or the sides) is cut off.
 */
public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        this(context, null);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // setFrame runs during layout, so every size change recomputes the matrix.
        boolean changed = super.setFrame(l, t, r, b);
        applyTopCrop();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyTopCrop();
    }

    public void applyTopCrop() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Skips drawables without an intrinsic size and a view not yet laid out; the later
        // setFrame call applies the crop.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The larger ratio makes the image cover both sides: a 400x300 area and 200x200 image give
        // max(2, 1.5) = 2, a 400x400 image whose bottom 100px is cut.
        float scale = Math.max((float) viewWidth / drawable.getIntrinsicWidth(),
                (float) viewHeight / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Only the x axis is centred: a 300x400 area with the same image gives scale 2, width 400
        // and offset (300 - 400) / 2 = -50.
        matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2f, 0);
        setImageMatrix(matrix);
    }
}
