package com.fenroza.app.features.groups;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

/**
 * Looks up R.id.textview_name and keeps the result only in a local.
 */
public class AddMemberCardView_ViewBinding implements Unbinder {
  public AddMemberCardView_ViewBinding(AddMemberCardView target, View source) {
    TextView textViewUserName = a.a(a.b(source, R.id.textview_name, "field 'textViewUserName'"), R.id.textview_name, "field 'textViewUserName'", TextView.class);
    throw null;
  }
}
