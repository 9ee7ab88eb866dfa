/*
 * Receives Firebase phone verification events for PhoneNumberLoginActivity. When the SMS code is
 * sent, it stores the verification ID and resend token, hides the loader and shows the OTP screen.
 * When Firebase verifies the number by itself, it shows the OTP screen and signs in with the
 * credential, passing the outcome to FirebaseSignInListener. On failure it records the exception,
 * tracks an OTP failure, reports the issue with the phone number and debug info to the backend,
 * and shows a toast.
 */
package app.login.handlers;

import android.view.View;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.login.PhoneNumberLoginActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;

import java.util.Collections;

import retrofit2.Response;

public class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final PhoneNumberLoginActivity activity;

    public PhoneVerificationCallbacks(PhoneNumberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        // The verification ID is what a typed code is paired with to build a credential, and the
        // resend token is what Firebase needs to resend the SMS.
        activity.verificationId = verificationId;
        activity.resendToken = forceResendingToken;
        activity.fenrozaLoaderView.setVisibility(View.GONE);
        activity.showOtpFragment();
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        // The OTP screen is shown before signing in, since FirebaseSignInListener reports results
        // only through activity.otpFragment.
        activity.showOtpFragment();
        activity.firebaseAuth.signInWithCredential(phoneAuthCredential)
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FirebaseSignInListener(activity));
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        AppUtils.trackEvent("OTP_Fail", Collections.singletonMap("Loign Type", "FIREBASE_SMS"));

        String issue = UiHelpers.createBuilderPair("Issue Info: FireBase Verification Failed\n Phone Number: " + activity.phoneNumberFragment.getPhoneNumber(),
                "\n Exception: ")
                .append(e.getMessage()).toString();
        String debugInfo = AppUtils.getDebugInfo();
        ServiceManager.fenrozaServices.writeFeedback(issue, debugInfo, "REPORT_ISSUES").enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object data, Response response) {
                ServiceManager.isStatusPass((JsonElement) data, response);
            }
        });
        activity.showToast("Something went wrong");
    }
}
