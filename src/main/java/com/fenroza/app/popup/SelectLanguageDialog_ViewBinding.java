/*
 * Looks up the dialog's popup container, list, cancel and OK buttons, and loader view by id in the
 * given view, casting each to its field type. It keeps the dialog so that unbind can later null
 * those fields. A required view that is missing or of the wrong type makes construction throw.
 */
package com.fenroza.app.popup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SelectLanguageDialog_ViewBinding implements Unbinder
{
    private SelectLanguageDialog target;

  public SelectLanguageDialog_ViewBinding(SelectLanguageDialog paramSelectLanguageDialog, View paramView)
  {
        this.target = paramSelectLanguageDialog;
    paramSelectLanguageDialog.popupLl = Utils.castView(Utils.findRequiredView(paramView, R.id.relative_ll, "field 'popupLl'"), R.id.relative_ll, "field 'popupLl'", RelativeLayout.class);
    // The header title is looked up and type-checked like the others, so the layout must contain
    // it, but it is not stored on the dialog.
    TextView headerTitle = Utils.castView(Utils.findRequiredView(paramView, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'", TextView.class);
    paramSelectLanguageDialog.languageListView = Utils.castView(Utils.findRequiredView(paramView, R.id.langyage_list_view, "field 'languageListView'"), R.id.langyage_list_view, "field 'languageListView'", RecyclerView.class);
    paramSelectLanguageDialog.cancelButton = Utils.castView(Utils.findRequiredView(paramView, R.id.cancel_button, "field 'cancelButton'"), R.id.cancel_button, "field 'cancelButton'", ThemeTextView.class);
    paramSelectLanguageDialog.fenrozaLoaderView = Utils.castView(Utils.findRequiredView(paramView, R.id.loader, "field 'fenrozaLoaderView'"), R.id.loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
    paramSelectLanguageDialog.okButton = Utils.castView(Utils.findRequiredView(paramView, R.id.ok_button, "field 'okButton'"), R.id.ok_button, "field 'okButton'", ThemeTextView.class);
  }

    @Override
    public void unbind() {
        SelectLanguageDialog target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.popupLl = null;
        target.languageListView = null;
        target.cancelButton = null;
        target.fenrozaLoaderView = null;
        target.okButton = null;
    }
}
