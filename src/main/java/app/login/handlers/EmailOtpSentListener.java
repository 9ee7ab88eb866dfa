/*
 * OTP callback that EmailLoginCallback attaches to the OTP fragment; its constructor and
 * onComplete do nothing.
 */
package app.login.handlers;

import com.fenroza.app.features.login.EmailLoginActivity;
import com.fenroza.app.features.login.EnterOtpFragment;

public class EmailOtpSentListener implements EnterOtpFragment.OtpCallback {
    public EmailOtpSentListener(EmailLoginActivity emailLoginActivity) {
    }

    @Override
    public void onComplete() {

    }
}
