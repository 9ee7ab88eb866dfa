/*
 * Keeps pull-to-refresh from taking a drag that has moved sideways past the touch slop, or any
 * drag while intercepting is switched off.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public boolean disallowIntercept = false;
    public int touchSlop;
    public float touchStartX;

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    /**
     * Also asks the parent to stop intercepting, so the view must already be attached.
     */
    public void setDisallowIntercept(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The X position recorded here is the one every following move is compared
                // against.
                touchStartX = MotionEvent.obtain(event).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                if (disallowIntercept) {
                    return false;
                } else {
                    // A mostly horizontal drag is left to the children
                    if(Math.abs(event.getX() - touchStartX) > touchSlop) return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
