/*
 * Runs the launch screen's Get Started button as a two-tap flow. The first tap fades the label and
 * fetches config when no login options are known yet. Once the bottom sheet is expanded, a tap
 * routes to phone login, email login or the options screen. The route depends on the option count
 * and the network state.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.features.login.EmailLoginActivity;
import com.fenroza.app.features.login.LoginOptionsActivity;
import com.fenroza.app.features.login.NoConnectionActivity;
import com.fenroza.app.features.login.PhoneNumberLoginActivity;
import com.fenroza.app.features.onboarding.LoaderActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collections;

public final class GetStartedClickListener implements View.OnClickListener {
    public final AppLauncherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppLauncherActivity appLauncherActivity = this.activity;
        // While the bottom sheet is not expanded, a tap only fades the label. ThemeTextFadeListener
        // then expands it, so the next tap takes the sign-up branches below.
        if (!(appLauncherActivity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)) {
            AppUtils.logEvent("Get_started");
            appLauncherActivity.themeTextView.animate().alpha(0.0f).setListener(new ThemeTextFadeListener(appLauncherActivity));
            // A zero option count means the config has not supplied options yet, so it is fetched
            // on the first tap.
            if (appLauncherActivity.loginOptionCount == 0) {
                appLauncherActivity.fetchConfig();
            }
        } else if (appLauncherActivity.loginOptionCount == 1 && ServiceManager.isNetworkConnected(appLauncherActivity)) {
            // Phone takes precedence over email. If neither flag is set, nothing is started.
            if (appLauncherActivity.showPhoneLogin) {
                AppUtils.trackEvent("Agree_and_signup", Collections.singletonMap("Loign Type", appLauncherActivity.phoneAuthMode));
                // The ACCOUNT_KIT mode goes through LoaderActivity, and the return skips the
                // PhoneNumberLoginActivity launch below.
                if (appLauncherActivity.phoneAuthMode.equals("ACCOUNT_KIT")) {
                    appLauncherActivity.analyticsScreen = "FB_LOGIN_SCREEN";
                    LoaderActivity.start(appLauncherActivity, "ACCOUNT_KIT");
                    return;
                }
                Intent intent = new Intent(appLauncherActivity, PhoneNumberLoginActivity.class);
                intent.putExtra("PHONENUMBER_AUTH_TYPE", appLauncherActivity.phoneAuthMode);
                appLauncherActivity.startActivity(intent);
            } else if (appLauncherActivity.showEmailLogin) {
                AppUtils.trackEvent("Agree_and_signup", Collections.singletonMap("Loign Type", "Email"));
                appLauncherActivity.startActivity(new Intent(appLauncherActivity, EmailLoginActivity.class));
            }
        } else if (ServiceManager.isNetworkConnected(appLauncherActivity)) {
            AppUtils.trackEvent("Agree_and_signup", Collections.singletonMap("Loign Type", "Options"));
            Intent optionsIntent = new Intent(appLauncherActivity, LoginOptionsActivity.class);
            optionsIntent.putExtra("isPhoneLoginEnable", appLauncherActivity.showPhoneLogin);
            optionsIntent.putExtra("isEmailLoginEnable", appLauncherActivity.showEmailLogin);
            optionsIntent.putExtra("isGoogleLoginEnable", AppUtils.hasGoogleLogin());
            optionsIntent.putExtra("isFacebookLoginEnable", AppUtils.hasFacebookLogin());
            optionsIntent.putExtra("PHONENUMBER_AUTH_TYPE", appLauncherActivity.phoneAuthMode);
            appLauncherActivity.startActivity(optionsIntent);
        } else {
            appLauncherActivity.startActivity(new Intent(appLauncherActivity, NoConnectionActivity.class));
        }
    }

    public GetStartedClickListener(AppLauncherActivity appLauncherActivity) {
        this.activity = appLauncherActivity;
    }
}
