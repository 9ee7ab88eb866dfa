package com.fenroza.app.popup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import n.b.a;

public class SelectLanguageDialog_ViewBinding implements Unbinder
{
  public SelectLanguageDialog_ViewBinding(SelectLanguageDialog paramSelectLanguageDialog, View paramView)
  {
    paramSelectLanguageDialog.popupLl = a.a(a.b(paramView, R.id.relative_ll, "field 'popupLl'"), R.id.relative_ll, "field 'popupLl'", RelativeLayout.class);
    TextView headerTitle = a.a(a.b(paramView, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'", TextView.class);
    paramSelectLanguageDialog.languageListView = a.a(a.b(paramView, R.id.langyage_list_view, "field 'languageListView'"), R.id.langyage_list_view, "field 'languageListView'", RecyclerView.class);
    paramSelectLanguageDialog.cancelButton = a.a(a.b(paramView, R.id.cancel_button, "field 'cancelButton'"), R.id.cancel_button, "field 'cancelButton'", ThemeTextView.class);
    paramSelectLanguageDialog.fenrozaLoaderView = a.a(a.b(paramView, R.id.loader, "field 'fenrozaLoaderView'"), R.id.loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
    paramSelectLanguageDialog.okButton = a.a(a.b(paramView, R.id.ok_button, "field 'okButton'"), R.id.ok_button, "field 'okButton'", ThemeTextView.class);
  }
}
