/*
 * Shows the image with FIT_CENTER until the first pinch, which copies the fitted matrix into
 * zoomMatrix and switches to MATRIX so zooming starts from what is on screen. zoom holds the total
 * scale, clamped to 1 to 4, and one-finger drags pan the image only while it is above 1. Back at
 * 1x the view returns to FIT_CENTER, and while zoomed it asks its parent not to intercept touches.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that the user can pinch to zoom (1x to 4x) and drag while zoomed. It shows the whole
 * image (fitCenter) until zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    public static final float MAX_ZOOM = 4f;
    public final ScaleGestureDetector scaleDetector;
    public final Matrix zoomMatrix = new Matrix();
    public float zoom = 1f;
    public float lastX;
    public float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new zoom is clamped first and the step is taken relative to it: zoom 3.5
                // with factor 1.5 gives 5.25, clamped to 4, so the matrix is scaled by 4 / 3.5 ≈
                // 1.14.
                float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                float factor = target / zoom;
                if (getScaleType() != ScaleType.MATRIX) {
                    // Copying the shown matrix before switching scale type keeps the image from
                    // jumping when zoom begins.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoom = target;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch; lastX and lastY still update, so the next
                // drag starts from the finger's current spot.
                if (zoom > 1f && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(zoomMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Going back to FIT_CENTER drops zoomMatrix's pan, and the next pinch copies the fitted
        // matrix again.
        if (zoom <= 1f && getScaleType() == ScaleType.MATRIX && !scaleDetector.isInProgress()) {
            setScaleType(ScaleType.FIT_CENTER);
        }
        // At 1x the parent may intercept, so a pager can still swipe pages; while zoomed drags
        // stay with this view.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        return true;
    }
}
