/*
 * Launches the Account Kit phone-login flow as soon as the screen is created and waits for its
 * result under request code 99. A successful, uncancelled login that holds a token starts an
 * asynchronous account lookup, and AccountKitCallback handles the result. Any other request or
 * result code finishes the screen. submitOtp then sends the code to the sign-up endpoint, with
 * device, referral and language details and the login type passed in through start. LoginCallback
 * handles the reply, while showProgress toggles the loader.
 */
package com.fenroza.app.features.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.onboarding.listeners.AccountKitCallback;
import app.onboarding.listeners.LoginCallback;
import app.language.AppLanguageManager;
import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.NotificationChannel;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.AdvancedUIManager;
import com.facebook.accountkit.ui.AdvancedUIManagerWrapper;
import com.facebook.accountkit.ui.BaseUIManager;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashSet;

public class LoaderActivity extends BaseLocationActivity {

    public int screenCode = 394;
    /**
     * Device details are read once, when the activity object is built, and are sent unchanged with
     * every sign-up request from submitOtp.
     */
    public String deviceManufacturer = android.os.Build.MANUFACTURER, deviceModel = android.os.Build.MODEL, deviceId = AppUtils.getDebugInfo(), deviceToken = AppUtils.getMacAddress();
    public static final int defaultFlag = 0;

    /**
     * The authProvider string is stored under ARG_BACKEND_LOGIN_TYPE, and submitOtp reads it back
     * from the launching intent as the login type for sign-up. Launching the class without this
     * extra gives a null login type.
     */
    public static void start(final Context context, final String authProvider) {
        final Intent intent = new Intent(context, LoaderActivity.class);
        intent.putExtra("ARG_BACKEND_LOGIN_TYPE", authProvider);
        context.startActivity(intent);
    }

    /**
     * If reaching or centering the toast's message view throws, the text is still shown through
     * FenrozaApp.showLongToast and the exception goes to Crashlytics.
     */
    public static void showToast(LoaderActivity activity, final String text) {
        try {
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
            // The message view is looked up only to center the text; if it is absent, the toast is
            // shown uncentered.
            TextView v = (TextView) toast.getView().findViewById(android.R.id.message);

            if (v != null) {
                v.setGravity(Gravity.CENTER);
            }
            toast.show();
        } catch (Exception e) {
            FenrozaApp.showLongToast(activity, text);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Only request code 99, the one used in onCreate, with RESULT_OK goes on to the login check;
     * anything else closes the screen. With RESULT_OK but an error, a cancel flag or no token,
     * nothing happens and the screen stays open.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // confirm that this response matches your request
        if (requestCode == 99 && resultCode == RESULT_OK) {
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            if (loginResult.getError() == null && !loginResult.wasCancelled() && loginResult.getAccessToken() != null) {
                AccountKitCallback callback = new AccountKitCallback(this);
                // The SDK's current token is checked again before the account is fetched, so the
                // lookup is skipped if none is held.
                AccessToken accessToken = com.facebook.accountkit.AccountKit.getCurrentAccessToken();
                // request the account details for the current access token
                if (accessToken != null) {
                    // The request runs asynchronously; the AccountKitCallback gets the result.
                    com.facebook.accountkit.AccountKit.getCurrentAccount(callback);
                }
            }

        } else {
            finish();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        ButterKnife.bind(this, getWindow().getDecorView());

        // The login screen is set up for phone numbers with a token response rather than an
        // authorization code, so onActivityResult expects an access token in the result.
        Intent intent = new Intent(this, AccountKitActivity.class);
        LoginType loginType = LoginType.PHONE;
        AccountKitActivity.ResponseType responseType = AccountKitActivity.ResponseType.TOKEN;

        // Codes can also come by Facebook notification or voice callback.
        String configurationKey = AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION;
        ThemeUIManager themeUIManager = new ThemeUIManager(-1);
        AccountKitConfiguration configuration = new AccountKitConfiguration.AccountKitConfigurationBuilder(loginType, responseType)
                .setUIManager(themeUIManager)
                .setFacebookNotificationsEnabled(true)
                .setVoiceCallbackNotificationsEnabled(true)
                .setReadPhoneStateEnabled(true)
                .setEnableInitialSmsButton(true)
                .build();
        intent.putExtra(configurationKey, configuration);
        startActivityForResult(intent, 99);
    }

    /**
     * Shows or hides the loader of content_view while the login request runs.
     */
    public final void showProgress(boolean show) {
        findViewById(R.id.progress_bar).setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public final void submitOtp(final String otp_) {
        AppUtils.logEvent("Submit OTP");

        // referralCode is not declared in this class. It is refreshed from PreferenceStore on
        // every submission, while the referrer comes from the session preferences, with an empty
        // string when unset.
        referralCode = PreferenceStore.getReferralCode();
        String referred_by = SessionPrefs.preferences.getString("KEY_REFERRED_BY_USER", "");
        String appLanguage = AppLanguageManager.getAppLanguage();
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        String authToken = "";
        String loginType = getIntent().getStringExtra("ARG_BACKEND_LOGIN_TYPE");
        // enqueue runs the request asynchronously, so submitOtp returns at once. The reply reaches
        // LoginCallback, which is built with this activity and the submitted code.
        ServiceManager.fenrozaServices.signUpWithToken(loginType, authToken, otp_, referred_by, referralCode, deviceManufacturer, deviceModel, deviceId, androidId, deviceToken, appLanguage).enqueue(new LoginCallback(this, otp_));
    }
}
