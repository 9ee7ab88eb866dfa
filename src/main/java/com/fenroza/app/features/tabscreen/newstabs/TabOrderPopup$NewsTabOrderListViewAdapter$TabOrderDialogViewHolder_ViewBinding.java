package com.fenroza.app.features.tabscreen.newstabs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder_ViewBinding implements Unbinder {
  public TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder_ViewBinding(TabOrderPopup$NewsTabOrderListViewAdapter$TabOrderDialogViewHolder target, View source) {
    // The lookup throws first if tab_header is missing or is not a TextView. Otherwise the next
    // line throws NullPointerException, so this constructor never returns.
    TextView title = Utils.castView(Utils.findRequiredView(source, R.id.tab_header, "field 'title'"), R.id.tab_header, "field 'title'", TextView.class);
    throw null;
  }
}
