/*
 * Holds the two thumb positions as fractions from 0 to 1 of the absolute range, and converts them
 * to values of the range's number type and to pixel positions. onDraw paints the track, the
 * selected span and both thumbs from those fractions. On touch-down the nearer thumb is chosen,
 * and each move updates its fraction, never letting the minimum pass the maximum. The listener
 * hears each move when notifyWhileDragging is set, or else once when the finger lifts.
 */
package com.fenroza.app.custom.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with two thumbs that select a range between an absolute minimum and maximum. The
 * selected span is drawn in the active colour; the listener hears each change while dragging
 * (with notifyWhileDragging) or when the thumb is let go.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, T minValue, T maxValue);
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    public T absoluteMin;
    public T absoluteMax;
    /**
     * Fractions of the absolute range; the code keeps normalizedMin no greater than normalizedMax.
     */
    public double normalizedMin = 0d;
    public double normalizedMax = 1d;
    public int activeColor = Color.parseColor("#0a92df");
    public boolean notifyWhileDragging;
    public OnRangeSeekBarChangeListener<T> listener;
    /** The thumb being dragged: 0 none, 1 the minimum, 2 the maximum. */
    public int pressedThumb;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Defaults to an Integer range from 0 to 100 through an unchecked cast, so until
        // setRangeValues is called, values read back as Integer whatever T is declared as.
        absoluteMin = (T) Integer.valueOf(0);
        absoluteMax = (T) Integer.valueOf(100);
    }

    public void setRangeValues(T min, T max) {
        absoluteMin = min;
        absoluteMax = max;
        // A new range resets the selection to the whole range.
        normalizedMin = 0d;
        normalizedMax = 1d;
        invalidate();
    }

    public void setActiveColor(int color) {
        activeColor = color;
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(T value) {
        // Clamped so the minimum never passes the current maximum; setSelectedMaxValue mirrors
        // this.
        normalizedMin = Math.min(toNormalized(value), normalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.max(toNormalized(value), normalizedMin);
        invalidate();
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public double toNormalized(T value) {
        double span = absoluteMax.doubleValue() - absoluteMin.doubleValue();
        if (span == 0) {
            // An empty range, with min equal to max, maps every value to 0 rather than dividing by
            // zero.
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (value.doubleValue() - absoluteMin.doubleValue()) / span));
    }

    @SuppressWarnings("unchecked")
    public T toValue(double normalized) {
        // The result type follows absoluteMin's class. Example: a range of 0 to 100 as Integer
        // with fraction 0.375 gives 37.5, which rounds to 38.
        double value = absoluteMin.doubleValue() + normalized * (absoluteMax.doubleValue() - absoluteMin.doubleValue());
        if (absoluteMin instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        } else if (absoluteMin instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        } else if (absoluteMin instanceof Float) {
            return (T) Float.valueOf((float) value);
        }
        return (T) Double.valueOf(value);
    }

    public float thumbRadius() {
        return 10 * density;
    }

    public float toX(double normalized) {
        float padding = thumbRadius() + getPaddingLeft();
        // The track runs from one thumb radius inside the left padding to one radius inside the
        // right padding. Example: width 300, density 1 and no padding give toX(0.5) = 10 + 0.5 *
        // 280 = 150.
        return (float) (padding + normalized * (getWidth() - 2 * thumbRadius() - getPaddingLeft() - getPaddingRight()));
    }

    public double toNormalizedX(float x) {
        float width = getWidth() - 2 * thumbRadius() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return 0d;
        }
        // Inverse of toX, clamped to 0 to 1; a track with no width yields 0.
        return Math.max(0d, Math.min(1d, (x - thumbRadius() - getPaddingLeft()) / width));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for one thumb diameter plus vertical padding.
        int height = (int) (2 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float lineHeight = 2 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        // The full track in grey is drawn first, and the selected span is painted over it.
        canvas.drawRect(toX(0), centerY - lineHeight / 2, toX(1), centerY + lineHeight / 2, paint);
        paint.setColor(activeColor);
        canvas.drawRect(toX(normalizedMin), centerY - lineHeight / 2, toX(normalizedMax), centerY + lineHeight / 2, paint);
        for (double thumb : new double[]{normalizedMin, normalizedMax}) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(toX(thumb), centerY, thumbRadius(), paint);
            paint.setColor(activeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            // The ring is inset by one density unit inside the white fill; the style goes back to
            // FILL afterwards for the next thumb and the next draw.
            canvas.drawCircle(toX(thumb), centerY, thumbRadius() - density, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                // The nearer thumb wins. A tie picks the maximum thumb, except when both thumbs
                // sit on the same spot and the touch is left of them, which picks the minimum, so
                // stacked thumbs can still be pulled apart either way.
                pressedThumb = Math.abs(x - toX(normalizedMin)) < Math.abs(x - toX(normalizedMax))
                        || (normalizedMin == normalizedMax && x < toX(normalizedMin)) ? 1 : 2;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                move(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                move(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != 0) {
                    pressedThumb = 0;
                    // With notifyWhileDragging the listener has already heard every move, so only
                    // the other mode notifies on release.
                    if (!notifyWhileDragging) {
                        notifyListener();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void move(float x) {
        double value = toNormalizedX(x);
        if (pressedThumb == 1) {
            // Clamping against the other thumb lets the thumbs meet but never cross.
            normalizedMin = Math.min(value, normalizedMax);
        } else if (pressedThumb == 2) {
            normalizedMax = Math.max(value, normalizedMin);
        }
        invalidate();
        if (notifyWhileDragging) {
            notifyListener();
        }
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
