/*
 * RecyclerView adapter that places a list of header views before a subclass's items and a list of
 * footer views after them, all in one position space. getItemViewType and onBindViewHolder split
 * each position into a header, inner or footer range. Headers and footers get a FrameLayout
 * holder, and the stored view is moved into that frame. Inner positions are shifted by the header
 * count and passed to the subclass's abstract methods. The header and footer lists are public
 * mutable state, and the add and remove methods also send the matching RecyclerView insert and
 * remove notifications.
 */
package app.ui.topbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class FrameViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;

        public FrameViewHolder(View v) {
            super(v);

            container = (FrameLayout) v;
        }
    }

    /**
     * These types are negative so they differ from the 0 that getItemViewTypeForPosition returns
     * by default; subclass view types must not reuse them.
     */
    public static final int HEADER_VIEW_TYPE = -111;
    public static final int FOOTER_VIEW_TYPE = -222;

    public boolean matchParentWidth = true;

    public List<View> headerViews = new ArrayList<>();
    public List<View> footerViews = new ArrayList<>();

    public final synchronized void addFooterView(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            // After the add, the new footer is the last item, so the notified position is the
            // total count minus one; a view already in the list is ignored.
            notifyItemInserted(getHeaderCount() + getInnerItemCount() + getFooterCount() - 1);
        }
    }

    public final synchronized void addHeaderView(View view) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            // The new header is appended, so it sits at the header count minus one.
            notifyItemInserted(getHeaderCount() - 1);
        }
    }

    public final int getFooterCount() {
        return footerViews.size();
    }

    public final int getHeaderCount() {
        return headerViews.size();
    }
    public abstract int getInnerItemCount();
    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public final int getItemCount() {
        return getHeaderCount() + getInnerItemCount() + getFooterCount();
    }

    public int getItemViewTypeForPosition(int position) {
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example with 2 headers, 5 items and 1 footer: position 1 is a header, position 7 is the
        // footer, and position 4 becomes inner position 2.
        if (position < getHeaderCount()) {
            return HEADER_VIEW_TYPE;
        } else if (position >= getHeaderCount() + getInnerItemCount()) {
            return FOOTER_VIEW_TYPE;
        } else {
            return getItemViewTypeForPosition(position - getHeaderCount());

        }
    }

    public final void attachToContainer(FrameViewHolder holder, View view) {

        // A View can have only one parent, so it is detached from any earlier frame before it is
        // added here.
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);

        // The view fills its frame.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Holders are recycled, so the frame may still hold another header or footer view.
        holder.container.removeAllViews();
        holder.container.addView(view);
        onAttachedToContainer(view);
    }

    public void onAttachedToContainer(View view) {

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position < getHeaderCount()) {
            final View view = headerViews.get(position);
            final FrameViewHolder vh = (FrameViewHolder) holder;
            attachToContainer(vh, view);

        } else if (position >= getHeaderCount() + getInnerItemCount()) {
            // The footer index is the position minus the headers and inner items; in the example
            // above, position 7 gives footer 0.
            int adjPosition = position - getInnerItemCount() - getHeaderCount();
            final View view = footerViews.get(adjPosition);
            final FrameViewHolder vh = (FrameViewHolder) holder;
            attachToContainer(vh, view);

        } else
            onBindItem(holder, position - getHeaderCount());
    }
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rval;

        if (viewType == HEADER_VIEW_TYPE || viewType == FOOTER_VIEW_TYPE) {
            FrameLayout v = new FrameLayout(parent.getContext());

            // Frames span the width in vertical lists, and the height otherwise.
            if (matchParentWidth)
                v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            else
                v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

            rval = new FrameViewHolder(v);
        } else {
            rval = onCreateItemViewHolder(parent, viewType);
        }

        return rval;
    }

    public final synchronized void removeFooterView(View view) {
        
        if (footerViews.contains(view)) {
            // The position is taken from indexOf while the view is still in the list.
            notifyItemRemoved(getHeaderCount() + getInnerItemCount() + footerViews.indexOf(view));
            footerViews.remove(view);
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public final synchronized void removeHeaderView(View view) {

        if (headerViews.contains(view)) {
            notifyItemRemoved(headerViews.indexOf(view));
            headerViews.remove(view);
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
