/*
 * Opens the privacy page from the login options screen, reading privacy_url from preferences and
 * falling back to a default URL.
 */
package app.login.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.login.LoginOptionsActivity;

import java.util.Objects;

public final class LoginPrivacyLinkListener implements View.OnClickListener {
    public final LoginOptionsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginOptionsActivity loginOptionsActivity = this.activity;
        // A null activity throws here, so no intent is started.
        Objects.requireNonNull(loginOptionsActivity);
        loginOptionsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SessionPrefs.prefs.getString("privacy_url", "https://product.example/privacy/"))));
    }

    public LoginPrivacyLinkListener(LoginOptionsActivity loginOptionsActivity) {
        this.activity = loginOptionsActivity;
    }
}
