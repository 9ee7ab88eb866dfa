/*
 * Applies the language chosen in SelectLanguageDialog. It shows the dialog's loader and clears the
 * minimal-theme flag. It then passes the second element of the selected language pair to
 * AppLanguageManager.setAppLanguage, together with a LanguageSelectCallback that carries the
 * caller's listener.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import app.language.AppLanguageManager;
import app.util.ThemeManager;

import com.fenroza.app.popup.SelectLanguageDialog;

public final class LanguageSelectClickListener implements View.OnClickListener {
    public final SelectLanguageDialog.LanguageSelectListener callback;
    public final SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder languageViewHolder = this.holder;
        SelectLanguageDialog.LanguageSelectListener languageSelectListener = this.callback;
        // The loader is shown before the language call, so it is visible while any asynchronous
        // work runs.
        languageViewHolder.adapter.dialog.fenrozaLoaderView.setVisibility(View.VISIBLE);
        ThemeManager.setMinimalThemeUpdated(false);
        SelectLanguageDialog.LanguageListAdapter languageListAdapter = languageViewHolder.adapter;
        Context context = languageListAdapter.context;
        SelectLanguageDialog selectLanguageDialog = languageListAdapter.dialog;
        // The second element of the pair is sent here, while LanguageSelectCallback reports the
        // first. When setAppLanguage returns false the dialog is dismissed at once, and no
        // callback outcome is waited for in this method.
        if (!AppLanguageManager.setAppLanguage(context, selectLanguageDialog.languages.get(selectLanguageDialog.selectedIndex).second, new LanguageSelectCallback(languageViewHolder, languageSelectListener))) {
            languageViewHolder.adapter.dialog.dismiss();
        }
    }

    public LanguageSelectClickListener(SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder languageViewHolder, SelectLanguageDialog.LanguageSelectListener languageSelectListener) {
        this.holder = languageViewHolder;
        this.callback = languageSelectListener;
    }
}
