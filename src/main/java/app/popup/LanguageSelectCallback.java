/*
 * Receives the outcome of the AppLanguageManager.setAppLanguage call started by
 * LanguageSelectClickListener. On onThemeApplied it closes the dialog only when forceChoice is set
 * and the dialog is still showing, then calls onCancelled. On onThemeFailed it reports the first
 * element of the selected language pair through onLanguageSelected.
 */
package app.popup;

import app.util.ThemeManager;

import com.fenroza.app.popup.SelectLanguageDialog;

public class LanguageSelectCallback implements ThemeManager.ThemeListener {
    public final SelectLanguageDialog.LanguageSelectListener callback;
    public final SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder holder;

    public LanguageSelectCallback(SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder languageViewHolder, SelectLanguageDialog.LanguageSelectListener languageSelectListener) {
        this.holder = languageViewHolder;
        this.callback = languageSelectListener;
    }

    @Override // app.util.ThemeManager.ThemeListener
    public void onThemeApplied() {
        if (this.holder.adapter.dialog.forceChoice && this.holder.adapter.dialog.isShowing()) {
            this.holder.adapter.dialog.dismiss();
        }
        this.callback.onCancelled();
    }

    @Override // app.util.ThemeManager.ThemeListener
    public void onThemeFailed() {
        // selectedIndex is read when this callback runs, not when the click happened, so it must
        // still be a valid index into languages at that point.
        this.callback.onLanguageSelected(this.holder.adapter.dialog.languages.get(this.holder.adapter.dialog.selectedIndex).first);
    }
}
