/*
 * Wires a language row's title text and radio button into its view holder and later clears them.
 * The constructor looks up each view by id in the row view and casts it to the field's type.
 * unbind nulls both fields and works only once for each binding.
 */
package com.fenroza.app.popup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenroza.moschool.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SelectLanguageDialog$LanguageListAdapter$LanguageViewHolder_ViewBinding implements Unbinder
{
    private SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder target;

  public SelectLanguageDialog$LanguageListAdapter$LanguageViewHolder_ViewBinding(SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder paramLanguageViewHolder, View paramView)
  {
        this.target = paramLanguageViewHolder;
    paramLanguageViewHolder.title = Utils.castView(Utils.findRequiredView(paramView, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    paramLanguageViewHolder.radioButton = Utils.castView(Utils.findRequiredView(paramView, com.fenroza.moschool.R.id.radio_button, "field 'radioButton'"), com.fenroza.moschool.R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }

    @Override
    public void unbind() {
        SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder target = this.target;
        // Clearing target before the fields means a second unbind call fails with
        // IllegalStateException instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.radioButton = null;
    }
}
