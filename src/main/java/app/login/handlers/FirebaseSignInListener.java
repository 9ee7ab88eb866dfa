/*
 * Completes a Firebase phone sign-in for PhoneNumberLoginActivity. After a successful sign-in it
 * forces a fresh ID token and, on the main thread, hands it on. In verification mode the token
 * goes to the backend's phone verification call; otherwise it goes to the OTP fragment's signUp.
 * When sign-in or the token fetch fails, it clears loading and shows the OTP error if the fragment
 * exists. An invalid-credentials failure is also recorded in Crashlytics and sent to the backend
 * as an issue report with the phone number and debug info.
 */
package app.login.handlers;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.login.PhoneNumberLoginActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;

import java.util.Collections;

import retrofit2.Response;

public class FirebaseSignInListener implements OnCompleteListener<AuthResult> {

    public final PhoneNumberLoginActivity activity;

    public FirebaseSignInListener(PhoneNumberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            AppUtils.trackEvent("OTP_Success", Collections.singletonMap("Loign Type", "FIREBASE_SMS"));
            FirebaseUser user = task.getResult().getUser();
            // Passing true forces a token refresh instead of returning a cached token.
            Task<GetTokenResult> token = user.getIdToken(true);
            // The token result is delivered on the main thread because it touches the activity's
            // views and fragment.
            token.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<GetTokenResult>() {
                @Override
                public void onComplete(Task<GetTokenResult> task) {
                    if (task.isSuccessful()) {
                        String idToken = task.getResult().getToken();
                        if (activity.otpFragment != null) {
                            // In verification mode, EnterOtpCallback stores the backend's answer
                            // and finishes the activity. Otherwise the fragment's signUp consumes
                            // the token.
                            if (activity.inVerificationMode) {
                                ServiceManager.fenrozaServices.verifyPhoneNumberWithToken(activity.otpFragment.loginType, idToken).enqueue(new EnterOtpCallback(activity.otpFragment));
                            } else {
                                activity.otpFragment.signUp(idToken);
                            }
                        }
                    } else {
                        activity.setLoading(false);
                        if (activity.otpFragment != null) {
                            activity.otpFragment.showOtpError();
                        }
                    }
                }
            });
            // Loading stays visible while the token request is pending. The token-failure branch
            // below and EnterOtpCallback.onFailure turn it back off.
            activity.setLoading(true);
        } else {
            AppUtils.trackEvent("OTP_Fail", Collections.singletonMap("Loign Type", "FIREBASE_SMS"));
            if (activity.otpFragment != null) {
                activity.setLoading(false);
                activity.otpFragment.showOtpError();
            }
            Exception exception = task.getException();
            // Only invalid-credentials failures are recorded and reported; any other failure just
            // shows the OTP error.
            if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                FirebaseCrashlytics.getInstance().recordException(task.getException());
                String issue = UiHelpers.createBuilderPair("Issue Info: FireBase Verification Failed\n Phone Number: " + activity.phoneNumberFragment.getPhoneNumber(),
                        "\n Exception: ")
                        .append(task.getException().getMessage()).toString();
                String debugInfo = AppUtils.getDebugInfo();
                // The report's reply only goes through ServiceManager.isStatusPass; nothing on
                // screen depends on it.
                ServiceManager.fenrozaServices.writeFeedback(issue, debugInfo, "REPORT_ISSUES").enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object data, Response response) {
                        ServiceManager.isStatusPass((JsonElement) data, response);
                    }
                });
            }
        }
    }
}
