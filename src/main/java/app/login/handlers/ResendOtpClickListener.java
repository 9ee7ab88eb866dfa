/*
 * Handles taps on resend-code in the OTP fragment. For the three known login types it logs a
 * type-specific event and calls the fragment's OTP callback. For any type it then restarts the
 * countdown and shows the otp-sent toast.
 */
package app.login.handlers;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.login.EnterOtpFragment;
import com.fenroza.moschool.R;

public final class ResendOtpClickListener implements View.OnClickListener {
  public final EnterOtpFragment fragment;

  public ResendOtpClickListener(EnterOtpFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // A switch on a String throws NullPointerException if loginType is null.
    switch (fragment.loginType) {
      case "FIREBASE_SMS": {
        AppUtils.logEvent("Resend_Otp_FIREBASE_SMS");
        fragment.callback.onComplete();
      }
      break;
      case "CUSTOM_SMS": {
        AppUtils.logEvent("Resend_Otp_CUSTOM_SMS");
        fragment.callback.onComplete();
      }
      break;
      case "CUSTOM_EMAIL": {
        AppUtils.logEvent("Resend_Otp_CUSTOM_EMAIL");
        // For email login this callback is EmailOtpSentListener, whose onComplete does nothing.
        fragment.callback.onComplete();
      }
      break;
    }

    // Runs for every login type. For example, "ACCOUNT_KIT" logs nothing and calls no callback,
    // but still restarts the countdown and shows the toast.
    fragment.startCountdown();
    FenrozaApp.showToastResId(fragment.requireActivity(), R.string.otp_sent);
  }
}
