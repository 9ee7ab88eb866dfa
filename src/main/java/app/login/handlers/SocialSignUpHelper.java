/*
 * Signs a user up with a social login token and then sets up the session from the response.
 * socialSignUp sends the token together with device details, the referral code, the app language
 * and the stored referring user. A passing response runs onSignUpSucceeded, restarts the app and
 * then notifies the listener. Any other response or a failed call notifies the listener of
 * failure.
 */
package app.login.handlers;

import app.navigation.AppRestarter;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.language.AppLanguageManager;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.google.gson.JsonElement;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.MyFirebaseInstanceIDService;

import retrofit2.Call;
import retrofit2.Response;

public class SocialSignUpHelper {
    /**
     * These device values are read once, when the class loads, and reused for every request.
     */
    public static String DEVICE_MANUFACTURER = Build.MANUFACTURER;
    public static String DEVICE_MODEL = Build.MODEL;
    public static String deviceInstallId = AppUtils.getDebugInfo();
    public static String deviceUuid = AppUtils.getMacAddress();

    public interface SignUpResultListener {
        void onSignUpFailed();

        void onSignUpSucceeded();
    }

    public static void socialSignUp(String token, final Context context, final SignUpResultListener listener) {
        // Read on each call, unlike the static device fields.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // KEY_REFERRED_BY_USER is written by InstallReferrerListener and defaults to an empty
        // string.
        ServiceManager.fenrozaServices.socialSignUpWithTokenGoogle(token, PreferenceStore.getReferralCode(), DEVICE_MANUFACTURER, DEVICE_MODEL, deviceUuid, androidId, deviceInstallId, AppLanguageManager.getAppLanguage(), SessionPrefs.prefs.getString("KEY_REFERRED_BY_USER", "")).enqueue(new ResponseCallback() {
            @Override // app.common.api.ResponseCallback
            public void onFailure(Call call, Throwable t) {
                listener.onSignUpFailed();
            }

            @Override // app.common.api.ResponseCallback
            public void handleSuccess(Object responseBody, Response response) {
                JsonElement apiResponse = (JsonElement) responseBody;
                if (!ServiceManager.isStatusPass(apiResponse, response)) {
                    listener.onSignUpFailed();
                    return;
                }
                // The session is set up and the app restarted before the listener hears of
                // success.
                SocialSignUpHelper.onSignUpSucceeded(apiResponse, response, context);
                AppRestarter.restart(context);
                listener.onSignUpSucceeded();
            }
        });
    }

    /**
     * Requires a context that is a BaseLocationActivity, or the cast throws a ClassCastException.
     * The steps reset the session first, then store cookies and user data, request config, load
     * the theme and apply remote config. The user is marked logged in only after all that.
     */
    public static void onSignUpSucceeded(JsonElement apiResponse, Response response, Context context) {
        ((BaseLocationActivity) context).checkLocationEnabled(false);
        AppUtils.identifyUser(apiResponse);
        // The reset happens before cookies and user data are saved, so earlier session values are
        // cleared first.
        SessionPrefs.resetSession();
        ServiceManager.saveCookies(response);
        app.language.AppLanguageManager.loadLocalizedStrings(null);
        MyFirebaseInstanceIDService.syncToken(context, true);
        SessionPrefs.saveUserData(apiResponse);
        // The config response is handled by UserPrefsCallback, which saves user preferences only
        // on a passing status.
        ServiceManager.fenrozaServices.getConfig(PreferenceStore.getReferralCode()).enqueue(new UserPrefsCallback());
        AppRestarter.saveOnboardingSteps(context, apiResponse.getAsJsonObject().getAsJsonObject("configurations").getAsJsonArray("onboarding_steps"));
        ThemeManager.loadFullTheme(null);
        AppUtils.applyRemoteConfig(apiResponse, context);
        SessionPrefs.setLoggedIn(true);
        // The result of this call is not acted on.
        ServiceManager.fenrozaServices.setAndroidAppVersion(394).enqueue(new ResponseCallback() {
            @Override // app.common.api.ResponseCallback
            public void handleSuccess(Object responseBody, Response versionResponse) {
                JsonElement versionResult = (JsonElement) responseBody;
            }
        });
    }
}
