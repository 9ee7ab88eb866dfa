/*
 * Binding class for the tab-order view holder. The constructor stores the target and looks up the
 * tab_header view as a TextView. unbind clears the target, so a second call throws
 * IllegalStateException.
 */
package com.fenroza.app.features.tabscreen.newstabs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder_ViewBinding implements Unbinder {
    private TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder target;

  public TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder_ViewBinding(TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder target, View source) {
        this.target = target;
    TextView title = Utils.castView(Utils.findRequiredView(source, R.id.tab_header, "field 'title'"), R.id.tab_header, "field 'title'", TextView.class);
    throw null;
  }

    @Override
    public void unbind() {
        TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder target = this.target;
        // This binder assigns no fields on the holder, so clearing target is all that unbind does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
