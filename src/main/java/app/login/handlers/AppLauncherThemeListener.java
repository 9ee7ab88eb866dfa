/*
 * Passes a theme result back to the launch screen: a successful theme load reapplies the splash
 * config on the callback's activity, and a failure is ignored.
 */
package app.login.handlers;

import com.fenroza.app.features.login.AppLauncherActivity;

import app.util.ThemeManager;

public class AppLauncherThemeListener implements ThemeManager.ThemeListener {
    public final AppLauncherActivity.ThemeCallback callback;

    public AppLauncherThemeListener(AppLauncherActivity.ThemeCallback themeCallback) {
        this.callback = themeCallback;
    }

    @Override // app.util.ThemeManager.ThemeListener
    public void onThemeApplied() {
        AppLauncherActivity.applySplashConfig(this.callback.activity);
    }

    @Override // app.util.ThemeManager.ThemeListener
    public void onThemeFailed() {
    }
}
