/*
 * Opens the vendor site from the launch screen with an ACTION_VIEW intent and logs a
 * SignUp_PoweredByFenroza event.
 */
package app.login.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.login.AppLauncherActivity;

import java.util.Objects;

public final class PoweredBySignUpListener implements View.OnClickListener {
    public final AppLauncherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppLauncherActivity appLauncherActivity = this.activity;
        // With a null activity this throws, so neither the intent nor the event happens.
        Objects.requireNonNull(appLauncherActivity);
        appLauncherActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example")));
        AppUtils.logEvent("SignUp_PoweredByFenroza");
    }

    public PoweredBySignUpListener(AppLauncherActivity appLauncherActivity) {
        this.activity = appLauncherActivity;
    }
}
