/*
 * Reports this list's vertical scroll offset, drags and drag direction to a ScrollViewCallbacks,
 * while still passing every scroll event on to a listener set through setOnScrollListener. The
 * offset is rebuilt on each call of getCurrentScrollY from a cache of row heights, filled with the
 * rows on screen at that moment. Touch events open and close a drag: the first offset change
 * during a drag is reported with firstScroll true, later ones with false. When the finger lifts,
 * the offset is compared with its value at the start of the drag to pick UP, DOWN or STOP.
 */
package com.fenroza.app.custom.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.ui.scroll2.ScrollState;
import app.ui.scroll2.ScrollViewCallbacks;
import app.ui.scroll2.Scrollable;

/**
 * ListView that reports its vertical scroll offset, drags and their direction to a
 * {@link ScrollViewCallbacks}. The offset adds up the heights of the rows above the first visible
 * one, as measured when they were last on screen.
 */
public class ObservableListView extends ListView implements Scrollable {

    public ScrollViewCallbacks callbacks;
    public OnScrollListener userScrollListener;
    /**
     * Row height plus divider, keyed by adapter position; a row keeps the height it had when last
     * on screen, and a row never shown has no entry.
     */
    public final SparseIntArray rowHeights = new SparseIntArray();
    public boolean dragging;
    public boolean firstScroll;
    public int dragStartScrollY;
    /**
     * Starts at -1 so that the first computed offset, such as 0, differs from it and is reported.
     */
    public int lastScrollY = -1;

    public ObservableListView(Context context) {
        this(context, null);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must call super: this class overrides setOnScrollListener to store the user's listener,
        // so calling it here would put this internal listener into that field instead of
        // registering it with the list.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
                if (scrollState == SCROLL_STATE_IDLE && callbacks != null) {
                    callbacks.onScrollStopped();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                int scrollY = getCurrentScrollY();
                // Reports only real changes; onScroll can fire repeatedly with the same offset.
                if (callbacks != null && scrollY != lastScrollY) {
                    lastScrollY = scrollY;
                    callbacks.onScrollChanged2(scrollY, firstScroll, dragging);
                    // Only the first offset change after a drag starts carries firstScroll true.
                    if (dragging) {
                        firstScroll = false;
                    }
                }
            }
        });
    }

    /** The given listener still gets every scroll event, next to the callbacks. */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.userScrollListener = listener;
    }

    @Override
    public void setScrollViewCallbacks(ScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public int getCurrentScrollY() {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cache is refreshed first so the rows on screen contribute their current heights.
            rowHeights.put(first + i, child.getHeight() + getDividerHeight());
        }
        if (getChildCount() == 0) {
            return 0;
        }
        // The part of the first visible row that has scrolled above the top edge.
        int scrollY = -getChildAt(0).getTop();
        for (int position = 0; position < first; position++) {
            // Sums the cached rows above; a row with no entry counts 0. Example: first visible
            // position 2, two rows of 100 plus a divider of 1 each, and the first child's top at
            // -30 gives 30 + 101 + 101 = 232.
            scrollY += rowHeights.get(position, 0);
        }
        return scrollY;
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
                        // A larger offset means UP. Example: a drag from 200 to 350 reports UP,
                        // from 350 to 200 DOWN, and no change STOP.
                        callbacks.onScrollStateChanged(scrollY > dragStartScrollY ? ScrollState.UP
                                : scrollY < dragStartScrollY ? ScrollState.DOWN : ScrollState.STOP);
                    }
                }
                break;
            default:
                break;
        }
        // The event always goes on to the list so its own scrolling still works.
        return super.onTouchEvent(event);
    }
}
