/*
 * Dismisses the given SelectLanguageDialog when the view it is set on is clicked.
 */
package app.popup;

import android.view.View;

import com.fenroza.app.popup.SelectLanguageDialog;

public final class LanguageDialogDismissListener implements View.OnClickListener {
    public final SelectLanguageDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public LanguageDialogDismissListener(SelectLanguageDialog selectLanguageDialog) {
        this.dialog = selectLanguageDialog;
    }
}
