/*
 * Rounds any chosen subset of the view's four corners by clipping the canvas to a path before the
 * image is drawn. roundedCorners is a bit mask, and updateClipPath rebuilds the path from it,
 * cornerRadius and the current size. onSizeChanged and both setters recompute the path, so it
 * matches the view after each size change or setter call, and onDraw clips only when the path is
 * not empty.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.resources.ThemeStyleable;

/**
 * Image view with selectively rounded corners, drawn by clipping the canvas to a path.
 */
public class RoundishImageView extends ImageView {
    public final RectF clipRect = new RectF();
    public final Path clipPath = new Path();

    public int cornerRadius;
    public int roundedCorners;

    public RoundishImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, ThemeStyleable.RoundishImageView);
        cornerRadius = a.getDimensionPixelSize(0, 0);
        roundedCorners = a.getInt(1, 0);
        a.recycle();
    }

    /**
     * Tests bits: roundedCorners 5 (1 or 4) reports top-left and bottom-right as rounded.
     */
    public final boolean hasCorner(int corner) {
        return (roundedCorners & corner) == corner;
    }

    /**
     * Computes the clip path to be used to draw the bitmap
     */
    public final void updateClipPath() {
        // Rewinding first means a radius below 1 or no chosen corners leaves an empty path, so
        // onDraw skips the clip.
        clipPath.rewind();
        if (cornerRadius < 1 || roundedCorners == 0) { return; }

        final int width = getWidth();
        final int height = getHeight();
        final int d = 2 * cornerRadius;

        // Makes a 2r by 2r square; offsetTo moves its top-left corner, so it encloses the quarter
        // arc for each corner.
        clipRect.set(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
        // Top left
        if (hasCorner(1)) {
            clipRect.offsetTo(0, 0);
            // The path runs clockwise from the top-left: each rounded corner adds its arc, and
            // each square corner adds a point at the view's edge.
            clipPath.arcTo(clipRect, 180, 90);
        } else {
            clipPath.moveTo(0, 0);
        }

        // Top right
        if (hasCorner(2)) {
            clipRect.offsetTo(width - d, 0);
            clipPath.arcTo(clipRect, 270, 90);
        } else {
            clipPath.lineTo(width, 0);
        }

        // Bottom right
        if (hasCorner(4)) {
            clipRect.offsetTo(width - d, height - d);
            clipPath.arcTo(clipRect, 0, 90);
        } else {
            clipPath.lineTo(width, height);
        }

        // Bottom left
        if (hasCorner(8)) {
            clipRect.offsetTo(0, height - d);
            clipPath.arcTo(clipRect, 90, 90);
        } else {
            clipPath.lineTo(0, height);
        }

        clipPath.close();
    }

    public int getRadius() {
        return cornerRadius;
    }

    public int getRoundedCorners() {
        return roundedCorners;
    }

    @Override public void onDraw(Canvas canvas) {
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }

        super.onDraw(canvas);
    }

    /**
     * Width and height are only known here, so the path depends on this call having happened.
     */
    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateClipPath();
        invalidate();
    }

    public void setRoundedCorners(int roundedCorners) {
        this.roundedCorners = roundedCorners;
        updateClipPath();
        invalidate();
    }
}
