/*
 * Reacts to the language dialog on the launch screen: a chosen language is shown in the defLang
 * field, and cancelling recreates the activity.
 */
package app.login.handlers;

import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.popup.SelectLanguageDialog;

public class AppLauncherLanguageListener implements SelectLanguageDialog.LanguageSelectListener {
    public final AppLauncherActivity activity;

    public AppLauncherLanguageListener(AppLauncherActivity appLauncherActivity) {
        this.activity = appLauncherActivity;
    }

    @Override // com.fenroza.app.popup.SelectLanguageDialog.LanguageSelectListener
    public void onCancelled() {
        // Recreating rebuilds the activity, so its views come back in the current language.
        this.activity.recreate();
    }

    @Override // com.fenroza.app.popup.SelectLanguageDialog.LanguageSelectListener
    public void onLanguageSelected(String language) {
        this.activity.defLang.setText(language);
    }
}
