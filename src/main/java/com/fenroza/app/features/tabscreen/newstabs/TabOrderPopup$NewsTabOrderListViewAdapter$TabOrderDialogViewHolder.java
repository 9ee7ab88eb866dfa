/*
 * A DragItemAdapter view holder type for the tab-order list. Only subclasses or code in the same
 * package can construct it.
 */
package com.fenroza.app.features.tabscreen.newstabs;

import com.woxthebox.draglistview.DragItemAdapter;

public class TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder extends DragItemAdapter.ViewHolder {
    protected TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder() {
        super(null, 0, false);
    }
}
