/*
 * Opens the vendor site from the login options screen through an ACTION_VIEW intent and logs a
 * Login_PoweredByFenroza event.
 */
package app.login.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.login.LoginOptionsActivity;

import java.util.Objects;

public final class PoweredByLoginListener implements View.OnClickListener {
    public final LoginOptionsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginOptionsActivity loginOptionsActivity = this.activity;
        Objects.requireNonNull(loginOptionsActivity);
        loginOptionsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example")));
        // The event is logged after startActivity, so a failure to start skips the log.
        AppUtils.logEvent("Login_PoweredByFenroza");
    }

    public PoweredByLoginListener(LoginOptionsActivity loginOptionsActivity) {
        this.activity = loginOptionsActivity;
    }
}
