/*
 * Opens the terms page through an ACTION_VIEW intent, taking the URL from the terms_url preference
 * or a default when it is absent.
 */
package app.login.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.login.AppLauncherActivity;

import java.util.Objects;

public final class AppLauncherTermsListener implements View.OnClickListener {
    public final AppLauncherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppLauncherActivity appLauncherActivity = this.activity;
        // Throws a NullPointerException before the intent is built when no activity was supplied.
        Objects.requireNonNull(appLauncherActivity);
        appLauncherActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SessionPrefs.prefs.getString("terms_url", "https://product.example/terms/"))));
    }

    public AppLauncherTermsListener(AppLauncherActivity appLauncherActivity) {
        this.activity = appLauncherActivity;
    }
}
