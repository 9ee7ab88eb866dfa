// Stand-in for the bignerdranch expandablerecyclerview library, written for this project: a
// RecyclerView adapter over parent items whose children are shown below them while expanded.
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    static final int TYPE_PARENT = 0;
    static final int TYPE_CHILD = 1;

    final List<? extends ParentListItem> parents;
    final Set<ParentListItem> expandedParents = new HashSet<>();
    /** The rows shown: each parent, followed by its children while it is expanded. */
    final List<Object> rows = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        parents = parentItemList;
        for (ParentListItem parent : parents) {
            if (parent.isInitiallyExpanded()) {
                expandedParents.add(parent);
            }
        }
        buildRows();
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    final void buildRows() {
        rows.clear();
        for (ParentListItem parent : parents) {
            rows.add(parent);
            List<?> children = parent.getChildItemList();
            if (expandedParents.contains(parent) && children != null) {
                rows.addAll(children);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof ParentListItem ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup);
            holder.setParentListItemExpandCollapseListener(this);
            return holder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof ParentListItem) {
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(expandedParents.contains(row));
            onBindParentViewHolder(parentHolder, position, (ParentListItem) row);
        } else {
            onBindChildViewHolder((CVH) holder, position, row);
        }
    }

    @Override
    public void onParentListItemExpanded(int position) {
        // Unlike the library, which inserts or removes just that parent's child rows with
        // notifyItemRangeInserted or notifyItemRangeRemoved, this stub rebuilds every row and
        // redraws the whole list, both here and on collapse.
        if (position >= 0 && expandedParents.add((ParentListItem) rows.get(position))) {
            buildRows();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        if (position >= 0 && expandedParents.remove(rows.get(position))) {
            buildRows();
            notifyDataSetChanged();
        }
    }

    public void collapseAllParents() {
        expandedParents.clear();
        buildRows();
        notifyDataSetChanged();
    }
}
