package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a screen's content and lets the user drag it to the right to leave the screen. While the
 * content moves, the listener hears how far (as a fraction of the width and in pixels); released
 * past a third of the width, the content slides out and the listener finishes the screen,
 * otherwise it slides back.
 */
public class SwipableView extends FrameLayout {

    public interface OnSwipeBackListener {
        void onSwipeMoved(float fraction, float offsetPx);

        void finishWithTransition();
    }

    public OnSwipeBackListener listener;
    /** The screen's scrolling content; a drag it can still scroll sideways is left to it. */
    public View scrollChild;
    public final int touchSlop;
    public float downX;
    public float downY;
    public boolean dragging;

    public SwipableView(Context context) {
        this(context, null);
    }

    public SwipableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    public void setScrollChild(View scrollChild) {
        this.scrollChild = scrollChild;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (dx > touchSlop && dx > Math.abs(dy) * 2
                        && (scrollChild == null || !scrollChild.canScrollHorizontally(-1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE: {
                float offset = Math.max(0, ev.getX() - downX);
                content.setTranslationX(offset);
                if (listener != null && getWidth() > 0) {
                    listener.onSwipeMoved(offset / getWidth(), offset);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                float offset = content.getTranslationX();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset > getWidth() / 3f) {
                    content.animate().translationX(getWidth()).setDuration(150).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.finishWithTransition();
                            }
                        }
                    }).start();
                } else {
                    content.animate().translationX(0).setDuration(150).start();
                    if (listener != null) {
                        listener.onSwipeMoved(0, 0);
                    }
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
