/*
 * Routes the user to a login flow using the community config returned for the entered referral
 * code. It saves the config's user prefs, then sets the activity's isRequesting flag from a
 * "phone_number" entry in login_options and isSubmitting from "email". It also stores phone_auth
 * as communityCode. If the backend type from the launching intent matches a supported option,
 * sign-up is submitted directly. Otherwise the email or phone login screen opens, with a toast. A
 * transport failure opens NoConnectionActivity when offline and shows a retry message when online.
 */
package app.login.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.fenroza.app.features.login.CollectReferralCodeActivity;
import com.fenroza.app.features.login.EmailLoginActivity;
import com.fenroza.app.features.login.NoConnectionActivity;
import com.fenroza.app.features.login.PhoneNumberLoginActivity;
import com.fenroza.app.features.onboarding.LoaderActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class EmailLoginOptionsCallback extends ResponseCallback {
  public final CollectReferralCodeActivity activity;
  public final String referralCode;

  public EmailLoginOptionsCallback(CollectReferralCodeActivity activity, String referralCode) {
    this.activity = activity;
    this.referralCode = referralCode;
  }

  @Override
  public void handleSuccess(Object response, Response origin) {
    JsonElement resp = (JsonElement) response;
    JsonObject object = resp.getAsJsonObject();

    AppUtils.saveUserPrefs(object);

    // Matching ignores case. For example, ["email","PHONE_NUMBER"] sets both flags, and an empty
    // array sets neither.
    JsonArray logintypes = object.getAsJsonArray("login_options");
    for (int i = 0; i < logintypes.size(); i++) {

      if (logintypes.get(i).getAsString().equalsIgnoreCase("phone_number")) {
        activity.isRequesting = true;
      }
      if (logintypes.get(i).getAsString().equalsIgnoreCase("email")) {
        activity.isSubmitting = true;
      }
    }
    // Kept on the activity; the fallback below uses it to pick between LoaderActivity and
    // PhoneNumberLoginActivity.
    activity.communityCode = object.getAsJsonPrimitive("phone_auth").getAsString();

    String backend = activity.getIntent().getStringExtra("ARG_BACKEND_LOGIN_TYPE");
    // For example, isRequesting with backend "CUSTOM_SMS", or isSubmitting with "CUSTOM_EMAIL",
    // submits sign-up at once.
    if (activity.isRequesting && (backend.equals("ACCOUNT_KIT")
        || backend.equals("CUSTOM_SMS")
        || backend.equals("FIREBASE_SMS"))) {

      CollectReferralCodeActivity.submitSignUp(activity, backend, referralCode);
    } else if (activity.isSubmitting && backend.equals("CUSTOM_EMAIL")) {
      CollectReferralCodeActivity.submitSignUp(activity, backend, referralCode);
    } else {
      ThemeManager.loadFullTheme(null);
      // The email route is checked first, so when both flags are set but the backend matched
      // neither, the email screen opens. When neither flag is set, only the theme load runs.
      if (activity.isSubmitting) {
        Toast.makeText(activity, "Phone number login is not supported by the community",
            Toast.LENGTH_LONG).show();
        Intent intent = new Intent(activity.getApplicationContext(), EmailLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
      } else if (activity.isRequesting) {
        Toast.makeText(activity, "Email login is not supported by the community", Toast.LENGTH_LONG)
            .show();
        // ACCOUNT_KIT goes to LoaderActivity; any other phone_auth value is passed on as the phone
        // screen's auth type.
        if (activity.communityCode.equals("ACCOUNT_KIT")) {
          Intent intent = new Intent(activity.getApplicationContext(), LoaderActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          activity.startActivity(intent);
        } else {
          Intent intent =
              new Intent(activity.getApplicationContext(), PhoneNumberLoginActivity.class);
          intent.putExtra("PHONENUMBER_AUTH_TYPE", activity.communityCode);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          activity.startActivity(intent);
        }
      }
    }
    AppUtils.saveUserPrefs(object);
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // Failures while online show a message and restore the button; only lost connectivity opens
    // NoConnectionActivity.
    if (!ServiceManager.isNetworkConnected(activity.getApplicationContext())) {
      Intent intent = new Intent(activity.getApplicationContext(), NoConnectionActivity.class);
      activity.startActivity(intent);
    } else {
      Toast.makeText(activity, "Could not load login options. Please try again.",
          Toast.LENGTH_LONG).show();
      // Restores the next-action state set to true by the click that started this request.
      activity.setNextActionEnabled(false);
    }
  }
}
