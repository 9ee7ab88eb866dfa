/*
 * Reports this RecyclerView's vertical scroll offset, drags and drag direction to a
 * ScrollViewCallbacks, using the offset the view computes itself. Each onScrolled call reports the
 * offset along with firstScroll and dragging. Touch events open and close a drag, and the
 * direction comes from comparing the offset at its end and its start. Fling velocities are scaled
 * by flingFactor before the view uses them.
 */
package com.fenroza.app.custom.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.scroll2.ScrollState;
import app.ui.scroll2.ScrollViewCallbacks;
import app.ui.scroll2.Scrollable;

/**
 * RecyclerView that reports its vertical scroll offset, drags and their direction to a
 * {@link ScrollViewCallbacks}.
 */
public class ObservableRecyclerView extends RecyclerView implements Scrollable {

    public ScrollViewCallbacks callbacks;
    public boolean dragging;
    public boolean firstScroll;
    public int dragStartScrollY;
    /**
     * 1 leaves flings unchanged.
     */
    public float flingFactor = 1f;

    public ObservableRecyclerView(Context context) {
        this(context, null);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (callbacks != null) {
                    // Unlike the list variant, every onScrolled call is reported, even if the
                    // offset has not moved since the last report.
                    callbacks.onScrollChanged2(getCurrentScrollY(), firstScroll, dragging);
                    if (dragging) {
                        // Only the first scroll after a drag starts carries firstScroll true.
                        firstScroll = false;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && callbacks != null) {
                    callbacks.onScrollStopped();
                }
            }
        });
    }

    @Override
    public void setScrollViewCallbacks(ScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Scales the speed of flings, e.g. 0.5 for flings that go half as far. */
    public void setFlingFactor(float flingFactor) {
        this.flingFactor = flingFactor;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Both axes are scaled and cast back to int, which truncates toward zero. Example:
        // velocityY 4000 with factor 0.5 becomes 2000.
        return super.fling((int) (velocityX * flingFactor), (int) (velocityY * flingFactor));
    }

    @Override
    public int getCurrentScrollY() {
        return computeVerticalScrollOffset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // DOWN and MOVE can both open a drag; the guard keeps dragStartScrollY at the
                // offset from whichever came first.
                if (!dragging) {
                    dragging = true;
                    firstScroll = true;
                    dragStartScrollY = getCurrentScrollY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (callbacks != null) {
                        int scrollY = getCurrentScrollY();
                        // A larger offset means UP. Example: start 200, end 350 reports UP, and an
                        // equal offset reports STOP.
                        callbacks.onScrollStateChanged(scrollY > dragStartScrollY ? ScrollState.UP
                                : scrollY < dragStartScrollY ? ScrollState.DOWN : ScrollState.STOP);
                    }
                }
                break;
            default:
                break;
        }
        // The event always goes on to the view so its own scrolling and flinging still work.
        return super.onTouchEvent(event);
    }
}
