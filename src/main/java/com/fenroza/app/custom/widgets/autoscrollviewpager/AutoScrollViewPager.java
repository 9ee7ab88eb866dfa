/*
 * scrollTask runs on a main-thread Handler and re-posts itself every interval; startAutoScroll and
 * stopAutoScroll add and remove it. autoScrolling records that scrolling was requested, so
 * reattaching to a window starts it again. pausedByTouch remembers that a touch removed the task,
 * so lifting the finger posts it again.
 */
package com.fenroza.app.custom.widgets.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, once startAutoScroll() is called, moves to the next page every interval and
 * wraps back to the first page after the last. With stopScrollWhenTouch, a touch pauses the
 * scrolling until the finger lifts.
 */
public class AutoScrollViewPager extends ViewPager {

    public long interval = 4000L;
    public boolean autoScrolling;
    public boolean stopScrollWhenTouch = true;
    public boolean pausedByTouch;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or a single page nothing moves, but the task keeps rescheduling.
            // With 3 pages and page 2 shown, next is 3, which wraps to 0.
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing first keeps repeated calls from stacking several pending tasks.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // The pause only takes effect while auto-scroll is on, and interval changes take
            // effect at the next posting.
            if (action == MotionEvent.ACTION_DOWN && autoScrolling) {
                pausedByTouch = true;
                handler.removeCallbacks(scrollTask);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
                pausedByTouch = false;
                handler.postDelayed(scrollTask, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending ticks are dropped while off-window; autoScrolling is kept, so onAttachedToWindow
        // restarts them.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            startAutoScroll();
        }
    }
}
