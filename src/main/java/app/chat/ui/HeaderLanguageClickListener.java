/*
 * Handles clicks on the header bar's language control: it logs a language-switch event, then opens
 * the language selection dialog over the header bar's language list.
 */
package app.chat.ui;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;
import com.fenroza.app.popup.SelectLanguageDialog;

import java.util.Objects;

public final class HeaderLanguageClickListener implements View.OnClickListener {

    public final TabScreenHeaderBar headerBar;

    public HeaderLanguageClickListener(TabScreenHeaderBar tabScreenHeaderBar) {
        this.headerBar = tabScreenHeaderBar;
    }

    @Override
    public final void onClick(View view) {
        TabScreenHeaderBar tabScreenHeaderBar = this.headerBar;
        Objects.requireNonNull(tabScreenHeaderBar);
        AppUtils.logEvent("News_LangSwitch");
        // With no language list on the header bar, the click only logs the event and shows no
        // dialog.
        if (tabScreenHeaderBar.languageList != null) {
            SelectLanguageDialog.show2(tabScreenHeaderBar.getContext(), tabScreenHeaderBar.languageList, true, new LanguageSelectListener(tabScreenHeaderBar));
        }
    }
}
