/*
 * Handles the reply to an email login request sent from EmailLoginActivity. A passing status shows
 * the OTP-entry fragment with the backend type and the entered email as arguments, relabels the
 * action as verify, and clears loading. A failing status can reveal the request-invite and
 * report-issue links on the email fragment and shows any error_message. A transport failure shows
 * a generic toast.
 */
package app.login.handlers;

import android.os.Bundle;
import android.view.View;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.login.EmailLoginActivity;
import com.fenroza.app.features.login.EnterEmailFragment;
import com.fenroza.app.features.login.EnterOtpFragment;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class EmailLoginCallback extends ResponseCallback {

  public final EmailLoginActivity activity;

  public EmailLoginCallback(EmailLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object response, Response origin) {
    JsonElement resp = (JsonElement) response;
    if (ServiceManager.isStatusPass(resp, origin)) {

      // The OTP fragment is created once and reused on later sends; its callback is replaced on
      // every success.
      if (activity.otpFragment == null) {
        activity.otpFragment = new EnterOtpFragment();
      }
      activity.otpFragment.callback = new EmailOtpSentListener(activity);
      Bundle args =
          UiHelpers.createBundle("BACKEND_TYPE", "CUSTOM_EMAIL");
      args.putString("LOGIN_ID", activity.emailEntryFragment.emailId.getText().toString());

      // Arguments are set before the transaction below adds the fragment, while setArguments is
      // still allowed.
      activity.otpFragment.setArguments(args);

      EnterOtpFragment frag = activity.otpFragment;
      androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) activity.getSupportFragmentManager();
      Objects.requireNonNull(fragmentManager);

      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      // Slides in from the right and out to the left; the zero pop animations make Back switch
      // with no animation.
      transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0);
      transaction.replace(R.id.email_frag, frag);
      // Puts the swap on the back stack, so Back returns to the email-entry fragment.
      transaction.addToBackStack(null);
      // Tolerates a reply that arrives after the activity saved its state, at the cost of possibly
      // losing the transaction.
      transaction.commitAllowingStateLoss();

      activity.getCodeText.setText(R.string.verify);

      activity.setActionEnabled(false);
      activity.setLoading(false);
    } else {

      JsonObject jsonObject = resp.getAsJsonObject();

      if (jsonObject.has("error")) {
        String error = jsonObject.get("error").getAsString();
        // The match ignores case; only these two codes reveal the invite and report links, and
        // only when the email fragment exists.
        if (error.equalsIgnoreCase("USER_BLACKLISTED") || error.equalsIgnoreCase("INVITE_NOT_FOUND")) {
          final EnterEmailFragment frag = activity.emailEntryFragment;
          if (frag != null) {
            frag.requestInviteView.setVisibility(View.VISIBLE);
            frag.textViewRequestInvite.setOnClickListener(new EnterEmailRequestInviteListener(frag));
            frag.textViewReportIssue.setOnClickListener(new EnterEmailReportIssueListener(frag));
            activity.hideKeyboard();
          }
        }
      }
      // Checked independently of "error", so any failing body with error_message shows it,
      // whatever the code.
      if (jsonObject.has("error_message")) {
        String errorMessage = jsonObject.get("error_message").getAsString();
        activity.showToast(errorMessage);
      }
      activity.setLoading(false);
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    activity.showToast("Something went wrong");
    activity.setActionEnabled(false);
    activity.setLoading(false);
  }
}
