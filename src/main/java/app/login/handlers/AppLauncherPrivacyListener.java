/*
 * Opens the privacy page in a browser-style ACTION_VIEW intent, using the URL stored under
 * privacy_url or a built-in default when none is stored.
 */
package app.login.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.login.AppLauncherActivity;

import java.util.Objects;

public final class AppLauncherPrivacyListener implements View.OnClickListener {
    public final AppLauncherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppLauncherActivity appLauncherActivity = this.activity;
        // A null activity fails here with a NullPointerException before any intent is built.
        Objects.requireNonNull(appLauncherActivity);
        appLauncherActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SessionPrefs.prefs.getString("privacy_url", "https://product.example/privacy/"))));
    }

    public AppLauncherPrivacyListener(AppLauncherActivity appLauncherActivity) {
        this.activity = appLauncherActivity;
    }
}
