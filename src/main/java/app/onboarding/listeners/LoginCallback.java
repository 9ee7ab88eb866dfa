/*
 * Handles the server's reply to an Account Kit login on the loader screen. A failed status is
 * routed by its error code to a toast, the trial-ended screen or the referral-code screen, and
 * each of these closes the loader. A passing status builds the session and starts the first
 * onboarding step. A network failure also goes to the referral-code screen, carrying the phone
 * number from the constructor.
 */
package app.onboarding.listeners;

import app.navigation.AppRestarter;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.common.api.ResponseCallback;
import app.language.AppLanguageManager;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.TrialExperience.TrialExperienceActivity;
import com.fenroza.app.features.login.CollectReferralCodeActivity;
import com.fenroza.app.features.onboarding.LoaderActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.MyFirebaseInstanceIDService;
import com.fenroza.moschool.R;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

public class LoginCallback extends ResponseCallback {
    public final LoaderActivity activity;
    public final String phone;

    public LoginCallback(LoaderActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }


    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
        // A failed reply with no "error" member matches neither branch, so the loader stays open
        // with nothing shown.
        if (!ServiceManager.isStatusPass(res, response)) {
            JsonObject errorObj = res.getAsJsonObject();
            if (errorObj.has("error")) {
                switch (errorObj.getAsJsonPrimitive("error").getAsString()) {
                    case "DEVICE_REGISTERED":
                        LoaderActivity.showToast(activity, activity.getString(R.string.phone_number_already_register));
                        activity.finish();
                        break;
                    case "USER_BLACKLISTED":
                        LoaderActivity.showToast(activity, activity.getString(R.string.user_suspended));
                        activity.finish();
                        break;
                    case "INVITE_TRIAL_ENDED":
                        activity.startActivity(TrialExperienceActivity.createIntent(activity));
                        activity.finish();
                        break;
                    // Any error code not listed above leads to referral-code entry with login type
                    // ACCOUNT_KIT.
                    default:
                        CollectReferralCodeActivity.launch(activity, phone, "ACCOUNT_KIT", "");
                        activity.finish();
                        break;
                }
            }
        } else {
            AppUtils.trackEvent("Login_Success", Collections.singletonMap("Loign Type", "ACCOUNT_KIT"));
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput switches the keyboard's current visibility instead of setting a
            // fixed state.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            activity.showProgress(false);
            AppUtils.identifyUser(res);
            // resetSession runs before the cookies and user data of this login are saved, so the
            // reset cannot wipe them.
            SessionPrefs.resetSession();
            ServiceManager.saveCookies(response);
            String language = AppLanguageManager.getAppLanguage();
            // The localized-string fetch runs in the background, and LoaderResponseCallback stores
            // its result if the status passes.
            ServiceManager.fenrozaServices.getCommunityMessaging(language, PreferenceStore.getReferralCode()).enqueue(new LoaderResponseCallback(activity));
            MyFirebaseInstanceIDService.syncToken(activity, true);
            SessionPrefs.saveUserData(res);
            // The login reply must contain configurations.onboarding_steps, because a missing
            // object makes getAsJsonObject return null and this chain throw.
            com.google.gson.JsonArray onboardingSteps = res.getAsJsonObject().getAsJsonObject("configurations").getAsJsonArray("onboarding_steps");
            AppRestarter.saveOnboardingSteps(activity, onboardingSteps);
            ThemeManager.loadFullTheme(null);
            AppUtils.applyRemoteConfig(res, activity);
            // The logged-in flag is set only after user data, onboarding steps, theme and remote
            // config have been handled.
            SessionPrefs.setLoggedIn(true);
            AppUtils.onUserLoggedIn();
            AppRestarter.startOnboardingStep(activity, 0);
            activity.finish();
            // overridePendingTransition comes right after finish so that the enter and exit
            // animations apply to this close.
            activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            // The app-version report is sent last, while the loader is already finishing, and its
            // reply goes to AppVersionCallback.
            ServiceManager.fenrozaServices.setAndroidAppVersion(activity.screenCode).enqueue(new AppVersionCallback(this));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // super is not called. The failure is logged as Login_Fail and falls back to referral-code
        // entry, the same as an unknown error code.
        AppUtils.trackEvent("Login_Fail", Collections.singletonMap("Loign Type", "ACCOUNT_KIT"));
        CollectReferralCodeActivity.launch(activity, phone, "ACCOUNT_KIT", "");
        activity.finish();
    }
}
