package com.fenroza.app.popup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import n.b.a;

public class SelectLanguageDialog$LanguageListAdapter$LanguageViewHolder_ViewBinding implements Unbinder
{
  public SelectLanguageDialog$LanguageListAdapter$LanguageViewHolder_ViewBinding(SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder paramLanguageViewHolder, View paramView)
  {
    // Each view is looked up by id and checked against the expected class; the quoted field name
    // labels any failure when the view is missing or has the wrong type.
    paramLanguageViewHolder.title = a.a(a.b(paramView, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    paramLanguageViewHolder.radioButton = a.a(a.b(paramView, com.fenroza.moschool.R.id.radio_button, "field 'radioButton'"), com.fenroza.moschool.R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }
}
