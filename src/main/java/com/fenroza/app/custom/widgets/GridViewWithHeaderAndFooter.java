/*
 * Appends footer rows to a grid's items by wrapping its adapter. The item count is rounded up to a
 * whole number of rows, and each footer then takes a full row: its first cell holds the footer's
 * full-width container, and the rest are invisible empty cells. Positions below the wrapped
 * adapter's count go straight to that adapter, and the rest are mapped to a footer or an empty
 * cell by their distance from the padded item count.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * GridView that can show footer views below its items, each across the whole width. Footers are
 * added to {@link #footerInfos} before the adapter is set; the adapter is then wrapped in a
 * {@link HeaderFooterAdapter} that fills the last item row with empty cells and gives each footer a
 * row of its own.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /** A footer: its view, the full-width container that holds it, and its data. */
    public static class ViewInfo {
        public View view;
        public ViewGroup container;
        public Object data;
        public boolean selectable;

        public ViewInfo(Object data) {
            this.data = data;
        }
    }

    /** Holds a footer view and measures to the grid's full inner width, not one column's. */
    public class FullWidthLayout extends FrameLayout {
        public FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's own measured width minus its horizontal padding, so the grid must
            // have been measured before this container is.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    public final ArrayList<ViewInfo> footerInfos = new ArrayList<>();

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Wrapping is decided only here: footers added after the adapter is set take effect when
        // an adapter is set again, and an adapter that is already wrapped is not wrapped twice.
        if (!footerInfos.isEmpty() && adapter != null && !(adapter instanceof HeaderFooterAdapter)) {
            super.setAdapter(new HeaderFooterAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    public int columns() {
        int columns = getNumColumns();
        // getNumColumns can be negative or zero, for instance before auto-fit columns are laid
        // out; 1 is used then so the position arithmetic never divides by zero.
        return columns > 0 ? columns : 1;
    }

    /** Wraps the items' adapter and appends the footer rows. */
    public class HeaderFooterAdapter implements WrapperListAdapter {
        public final ListAdapter adapter;
        public final DataSetObservable dataSetObservable = new DataSetObservable();

        public HeaderFooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        public int paddedItemCount() {
            int columns = columns();
            // Rounds up to whole rows. Example: 7 items in 3 columns gives (7 + 2) / 3 * 3 = 9.
            return (adapter.getCount() + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            // Example: 9 padded cells plus 2 footers in 3 columns gives 15 positions; footers
            // start at 9 and 12.
            return paddedItemCount() + footerInfos.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            if (position < adapter.getCount()) {
                return adapter.getItem(position);
            }
            int footer = position - paddedItemCount();
            // Only a footer's first cell returns its data; the padding and the rest of the
            // footer's row return null.
            if (footer >= 0 && footer % columns() == 0) {
                return footerInfos.get(footer / columns()).data;
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Padding and footer cells all get -1.
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            int footer = position - paddedItemCount();
            if (footer >= 0 && footer % columns() == 0) {
                // The footer row's first cell is its container.
                return footerInfos.get(footer / columns()).container;
            }
            // An empty cell: fills the rest of the last item row, or sits behind a footer.
            View empty = new View(parent.getContext());
            empty.setVisibility(View.INVISIBLE);
            empty.setMinimumHeight(0);
            return empty;
        }

        @Override
        public int getItemViewType(int position) {
            // IGNORE keeps padding and footer cells out of view recycling, so they are never
            // passed back to the wrapped adapter as convertView.
            return position < adapter.getCount() ? adapter.getItemViewType(position) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty() && footerInfos.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because the padding and empty cells are never enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < adapter.getCount()) {
                return adapter.isEnabled(position);
            }
            int footer = position - paddedItemCount();
            // A footer is enabled only at its first cell, and only when marked selectable.
            return footer >= 0 && footer % columns() == 0 && footerInfos.get(footer / columns()).selectable;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            dataSetObservable.registerObserver(observer);
            // Registered with the wrapped adapter too, so changes in its items reach the grid.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            dataSetObservable.unregisterObserver(observer);
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }
    }
}
