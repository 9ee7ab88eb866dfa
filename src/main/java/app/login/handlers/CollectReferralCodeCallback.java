/*
 * Handles the server's answer to a login or sign-up request made from the referral-code screen. A
 * passing status records a success event, replaces the session with the returned user data, and
 * saves cookies, theme, remote config and onboarding steps. It then starts the localized-strings
 * request (CommunityMessagingCallback), syncs the push token, restarts the app and finishes the
 * activity, and last reports the app version (AppVersionCallback). A failing status maps the
 * body's "error" code to a toast, the trial screen or a reset of the next-action state. A
 * transport failure logs a failure event and shows the generic message.
 */
package app.login.handlers;

import app.navigation.AppRestarter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.language.AppLanguageManager;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.TrialExperience.TrialExperienceActivity;
import com.fenroza.app.features.login.CollectReferralCodeActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.MyFirebaseInstanceIDService;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class CollectReferralCodeCallback extends ResponseCallback {

  /**
   * Screen whose keyboard, next-action state and lifecycle this callback drives.
   */
  public final CollectReferralCodeActivity activity;
  /**
   * Used only as the analytics attribute on the success and failure events.
   */
  public final String loginType;

  public CollectReferralCodeCallback(CollectReferralCodeActivity activity, String loginType) {

    this.activity = activity;
    this.loginType = loginType;
  }

  @Override
  public void handleSuccess(Object response, Response origin) {
    JsonElement resp = (JsonElement) response;
    // Everything past this check assumes a passing body; the else branch reads the same body as a
    // JsonObject of error fields.
    if (ServiceManager.isStatusPass(resp, origin)) {
      Map<String, String> attributeMap = Collections.singletonMap("Loign Type", loginType);
      AppUtils.trackEvent("Login_Success", attributeMap);

      InputMethodManager imm =
          (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
      // toggleSoftInput flips the keyboard's current visibility rather than forcing a particular
      // state.
      imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
      this.activity.checkLocationEnabled(false);

      AppUtils.identifyUser(resp);

      // Runs before saveUserData below, so whatever the reset clears is cleared before the new
      // user's data is written.
      SessionPrefs.resetSession();

      // Cookies from this response are stored before the follow-up requests below are enqueued.
      ServiceManager.saveCookies(origin);

      String languageCode = AppLanguageManager.getAppLanguage();
      // Fire-and-forget: login continues at once, and CommunityMessagingCallback stores the
      // strings later only if that reply passes.
      ServiceManager.fenrozaServices
          .getCommunityMessaging(languageCode, PreferenceStore.getReferralCode())
          .enqueue(new CommunityMessagingCallback(activity));

      MyFirebaseInstanceIDService.syncToken(activity, true);

      SessionPrefs.saveUserData(resp);
      ThemeManager.loadFullTheme(null);
      AppUtils.applyRemoteConfig(resp, activity);
      SessionPrefs.setLoggedIn(true);
      // Reads configurations.onboarding_steps from the login body so it is saved before the
      // restart below.
      com.google.gson.JsonArray onboardingSteps =
          resp.getAsJsonObject().getAsJsonObject("configurations").getAsJsonArray("onboarding_steps");
      AppRestarter.saveOnboardingSteps(activity, onboardingSteps);

      Activity act = activity;
      Objects.requireNonNull(act);
      AppUtils.trackUserIdentity();
      AppRestarter.restart(act);
      act.finish();
      // Called right after finish so these enter and exit animations apply to this transition.
      act.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);

      // The reply is not acted on, because AppVersionCallback only casts the body.
      ServiceManager.fenrozaServices
          .setAndroidAppVersion(394)
          .enqueue(new AppVersionCallback(this));
    } else {

      JsonObject jsonObject = resp.getAsJsonObject();
      if (jsonObject.has("error")) {
        String error = jsonObject.getAsJsonPrimitive("error").getAsString();
        switch (error) {
          // getView() can return null for text toasts on newer Android versions; the catch then
          // falls back to the app's plain long toast and records the exception.
          case "DEVICE_REGISTERED": {
            try {
              Toast toast = Toast.makeText(this.activity,
                  "This device is already registered with another number.", Toast.LENGTH_LONG);
              TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
              if (v != null) v.setGravity(Gravity.CENTER);
              toast.show();
            } catch (Exception e) {
              FenrozaApp.showLongToast(activity,
                  "This device is already registered with another number.");
              FirebaseCrashlytics.getInstance().recordException(e);
            }
            activity.setNextActionEnabled(false);
          }
          break;
          // Leaves the screen entirely, so the next-action state is not reset.
          case "INVITE_TRIAL_ENDED":
            activity.startActivity(TrialExperienceActivity.createIntent(activity));
            activity.finish();
            break;
          // Shows the message only; unlike the other cases, the next-action state is left as it
          // was.
          case "USER_BLACKLISTED":
            FenrozaApp.showLongToast(activity,
                "Your account has been suspended. Please contact admin to reinstate");
            break;
          default:
            // A present but empty error_message, e.g. {"error":"X","error_message":""}, shows
            // nothing and leaves the next-action state unchanged.
            if (jsonObject.has("error_message")) {
              String errorMessage = jsonObject.get("error_message").getAsString();
              if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                activity.setNextActionEnabled(false);
              }
            } else {
              Toast.makeText(activity, "Wrong Invite Code", Toast.LENGTH_SHORT).show();
              activity.setNextActionEnabled(false);
            }
        }
      } else {
        // A failing body with no "error" key falls back to the invalid-code message.
        Toast.makeText(activity, "Wrong Invite Code", Toast.LENGTH_SHORT).show();
        activity.setNextActionEnabled(false);
      }

    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // Transport failures, such as no connection or a timeout, end up here instead of in
    // handleSuccess.
    Map<String, String> attributeMap = Collections.singletonMap("Loign Type", loginType);
    AppUtils.trackEvent("Login_Fail", attributeMap);

    Toast.makeText(activity, "Wrong Invite Code", Toast.LENGTH_SHORT).show();

    activity.setNextActionEnabled(false);
  }
}
