/*
 * Reacts to a pick in the select-language dialog. It posts a language-changed event on the default
 * EventBus, releases the shared primary player and restarts the app from the header's context.
 * Cancelling does nothing.
 */
package app.chat.ui;

import app.navigation.AppRestarter;

import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;
import com.fenroza.app.popup.SelectLanguageDialog;
import app.live.listeners.PlayerManager;
import app.model2.settings.locale.events.LanguageChangedEvent;

public class LanguageSelectListener implements SelectLanguageDialog.LanguageSelectListener {
    public final TabScreenHeaderBar headerBar;

    public LanguageSelectListener(TabScreenHeaderBar headerBar) {
        this.headerBar = headerBar;
    }

    @Override
    public void onLanguageSelected(String currentLanguage) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new LanguageChangedEvent());
        PlayerManager pm = PlayerManager.getInstance();
        com.google.android.exoplayer2.SimpleExoPlayer player = pm.primaryPlayer;
        if (player != null) {
            player.release();
            // Cleared after release so the shared manager no longer hands out a released player.
            pm.primaryPlayer = null;
        }
        AppRestarter.restart(headerBar.getContext());
    }

    @Override
    public void onCancelled() {}
}
