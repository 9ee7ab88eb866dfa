package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;
import com.fenroza.app.popup.SelectLanguageDialog;
import app.live.listeners.PlayerManager;
import app.model2.settings.locale.events.LanguageChangedEvent;

/**
 * Reacts to a language picked in the dialog; cancelling does nothing.
 */
public class LanguageSelectListener implements SelectLanguageDialog.OnLanguageSelectedListener {
    public final TabScreenHeaderBar headerBar;

    public LanguageSelectListener(TabScreenHeaderBar headerBar) {
        this.headerBar = headerBar;
    }

    @Override
    public void onLanguageSelected(String currentLanguage) {
        w.b.a.c_2.b().f(new LanguageChangedEvent());
        PlayerManager pm = PlayerManager.getInstance2();
        c.q.b.c.c0 player = pm.primaryPlayer;
        // Calls F on any current primary player and clears the reference, so that player is not
        // reused after the change.
        if (player != null) {
            player.F();
            pm.primaryPlayer = null;
        }
        m.y.n_2.C0(headerBar.getContext());
    }

    @Override
    public void onCancelled() {}
}
