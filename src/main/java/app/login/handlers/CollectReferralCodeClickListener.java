/*
 * Starts the referral-code check when the next action is tapped. It normalizes the typed code,
 * logs and stores it, and clears the activity's login-option flags. When the device is online, it
 * requests that community's config, and EmailLoginOptionsCallback handles the reply.
 */
package app.login.handlers;

import android.view.View;

import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.ThemeManager;

import com.fenroza.app.features.login.CollectReferralCodeActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.Collections;
import java.util.Map;

public final class CollectReferralCodeClickListener implements View.OnClickListener {
  public final CollectReferralCodeActivity activity;

  public CollectReferralCodeClickListener(CollectReferralCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.setNextActionEnabled(true);
    // Trims the ends and removes all inner spaces, so " ab c " becomes "abc".
    String referralCode =
        activity.referralEditText.getText().toString().trim().replace(" ", "");
    Map<String, String> attributeMap = Collections.singletonMap("Code", referralCode);
    AppUtils.trackEvent("Entered Communty Code", attributeMap);
    PreferenceStore.saveReferralCode(referralCode);
    ThemeManager.loadFullTheme(null);
    // Reset here because EmailLoginOptionsCallback only sets these flags to true, from the
    // returned login_options.
    activity.isRequesting = false;
    activity.isSubmitting = false;
    // When offline, no request is sent and the next-action state stays as set above.
    if (ServiceManager.isNetworkConnected(activity.getApplicationContext())) {
      ServiceManager.fenrozaServices
          .getConfig(referralCode)
          .enqueue(new EmailLoginOptionsCallback(activity, referralCode));
    }
  }
}
