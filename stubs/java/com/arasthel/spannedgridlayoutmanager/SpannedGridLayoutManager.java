// Stand-in for the spannedgridlayoutmanager library, written for this project: a RecyclerView
// layout manager that puts each item on a grid of square cells, `spans` cells across, an item
// taking the columns x rows its SpanSizeLookup gives (1 x 1 without one). Placement is the
// project's own SpanPlacer.
package com.arasthel.spannedgridlayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.grid.span.SpanPlacer;
import app.grid.span.SpanSize;
import kotlin.jvm.functions.Function1;

public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    public enum Orientation {VERTICAL, HORIZONTAL}

    public static class SpanSizeLookup {
        private final Function1<? super Integer, ? extends SpanSize> lookup;

        public SpanSizeLookup(Function1<? super Integer, ? extends SpanSize> lookup) {
            this.lookup = lookup;
        }

        public SpanSize getSpanSize(int position) {
            return lookup == null ? new SpanSize(1, 1) : lookup.invoke(position);
        }
    }

    private final Orientation orientation;
    private final int spans;
    private SpanSizeLookup spanSizeLookup;
    /** Cell rects (in cells) of every adapter position, from the last layout. */
    private final List<Rect> cellRects = new ArrayList<>();
    private int scroll;

    public SpannedGridLayoutManager(Orientation orientation, int spans) {
        this.orientation = orientation;
        this.spans = spans;
    }

    public int getSpans() {
        return spans;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == Orientation.VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == Orientation.HORIZONTAL;
    }

    private int cellSize() {
        int across = orientation == Orientation.VERTICAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(1, across / spans);
    }

    private int viewportLength() {
        return orientation == Orientation.VERTICAL
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int contentLength() {
        int end = 0;
        for (Rect r : cellRects) end = Math.max(end, orientation == Orientation.VERTICAL ? r.bottom : r.right);
        return end * cellSize();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        cellRects.clear();
        SpanPlacer placer = new SpanPlacer(this, orientation);
        SpanSizeLookup lookup = spanSizeLookup != null ? spanSizeLookup : new SpanSizeLookup(null);
        for (int position = 0; position < state.getItemCount(); position++) {
            cellRects.add(placer.placeSpan(position, lookup.getSpanSize(position)));
        }
        scroll = Math.max(0, Math.min(scroll, contentLength() - viewportLength()));
        fill(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(scroll + delta, contentLength() - viewportLength()));
        int consumed = target - scroll;
        scroll = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < cellRects.size()) {
            Rect r = cellRects.get(position);
            scroll = (orientation == Orientation.VERTICAL ? r.top : r.left) * cellSize();
            requestLayout();
        }
    }

    /** Lays out, in adapter order, the items whose cells show in the viewport at the current scroll. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int cell = cellSize();
        int start = scroll, end = scroll + viewportLength();
        for (int position = 0; position < cellRects.size(); position++) {
            Rect r = cellRects.get(position);
            Rect px = new Rect(r.left * cell, r.top * cell, r.right * cell, r.bottom * cell);
            int from = orientation == Orientation.VERTICAL ? px.top : px.left;
            int to = orientation == Orientation.VERTICAL ? px.bottom : px.right;
            if (to <= start || from >= end) continue;
            if (orientation == Orientation.VERTICAL) px.offset(getPaddingLeft(), getPaddingTop() - scroll);
            else px.offset(getPaddingLeft() - scroll, getPaddingTop());
            View view = recycler.getViewForPosition(position);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            Rect insets = new Rect();
            calculateItemDecorationsForChild(view, insets);
            int w = px.width() - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
            int h = px.height() - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, w), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, h), View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(view, px.left, px.top, px.right, px.bottom);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }
}
