/*
 * Runs the second login step: it shows where the one-time code was sent, takes the code in an
 * OtpView, and verifies it against one of three backends chosen by loginType. The host activity,
 * cast to LoaderView, owns the shared action button and the loading state, and the fragment
 * switches them as the code is typed, sent and answered. onStart starts a resend countdown, and
 * onStop cancels it and resets it. signUp posts the code as a token together with device, referral
 * and language data. The reply then leads either to onboarding or to another screen picked by its
 * error code.
 */
package com.fenroza.app.features.login;

import app.navigation.AppRestarter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.login.handlers.FirebaseSignInListener;
import app.login.handlers.OtpVerifyCallback;
import app.login.handlers.PhoneOtpCallback;
import app.login.handlers.LoaderView;
import app.login.handlers.ResendOtpClickListener;
import app.login.handlers.SocialSignUpHelper;
import app.language.AppLanguageManager;
import app.common.api.ResponseCallback;
import app.ui.invite.BaseFragment;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.PreferenceStore;
import app.util.ThemeManager;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.features.TrialExperience.TrialExperienceActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import java.util.Collections;


import retrofit2.Call;
import retrofit2.Response;

public class EnterOtpFragment extends BaseFragment {

    // Host
    public LoaderView host;
    public OtpCallback callback;

    // Views
    @BindView(R.id.textview_counter)
    public TextView txtVwCounter;
    @BindView(R.id.textview_validation_msg)
    public TextView validationMsg;

    @BindView(R.id.textview_resend_otp)
    public ThemeTextView txtVwResend;

    @BindView(R.id.otp_view)
    public OtpView otpView;

    @BindView(R.id.linear_layout_reading_otp)
    public LinearLayout linearLayoutReadingOtp;

    @BindView(R.id.reading_otp_progress)
    public ProgressBar progressBar;

    /**
     * These two are not bound from the fragment layout. onCreateView looks them up in the host
     * activity's view tree, so the activity must contain R.id.get_code_btn and R.id.get_code_text.
     */
    public ThemeLinearLayout getCodeButton;
    public ThemeTextView getCodeText;
    @BindView(R.id.otp_header_text)
    public ThemeTextView otpHeaderText;
    /**
     * These device and app details are read once, when the fragment object is created, and signUp
     * sends them unchanged.
     */
    public String deviceManufacturer = Build.MANUFACTURER;
    public String deviceModel = Build.MODEL;
    public String deviceUuid = AppUtils.getDeviceUuid();
    public String appVersion = AppUtils.getAppVersion();

    // Properties
    public String loginType = "";
    public String loginId = "";
    public String countryCode = "";
    /**
     * Holds the seconds shown on the counter. onTick lowers it, onFinish and onStop set it back to
     * 60, and startCountdown reads it to size the next timer.
     */
    public int countdownSeconds = 60;
    public CountDownTimer countDownTimer = null;

    /**
     * Lifecycle Methods
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host activity must implement LoaderView, or this cast throws ClassCastException.
        host = (LoaderView) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_enter_otp, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must not be null here. Each key read below falls back to an empty string
        // when the key is absent.
        Bundle bundle = getArguments();

        loginType = bundle.containsKey("BACKEND_TYPE") ? bundle.getString("BACKEND_TYPE") : "";
        countryCode = bundle.containsKey("COUNTYRY_CODE") ? bundle.getString("COUNTYRY_CODE") : "";
        loginId = bundle.containsKey("LOGIN_ID") ? bundle.getString("LOGIN_ID") : "";

        // Email login hides the OTP-reading row. Every other type, including an empty one, shows
        // the row with a themed progress bar.
        if (loginType.equals("CUSTOM_EMAIL")) {
            linearLayoutReadingOtp.setVisibility(View.GONE);
        } else {
            linearLayoutReadingOtp.setVisibility(View.VISIBLE);
            AppUtils.tintProgressBar(requireActivity(), progressBar);
        }
        // The button belongs to the activity layout. Setting its listener here replaces any
        // listener set earlier on the same view, such as the one EnterPhoneNumberFragment sets.
        getCodeText = (ThemeTextView) getActivity().findViewById(R.id.get_code_text);
        getCodeButton = (ThemeLinearLayout) getActivity().findViewById(R.id.get_code_btn);
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyOtp();
            }
        });
        // With countryCode "+44" and loginId "7000000000", the header reads text1, then a bold
        // "+447000000000", then text2.
        String htmlLoginId = getResources().getString(R.string.otp_header_text1) + " <b>" + countryCode + loginId + "</b> " + getResources().getString(R.string.otp_header_text2);
        otpHeaderText.setText(Html.fromHtml(htmlLoginId));

        // States are matched in order, so selected or filled cells take the theme color. The empty
        // set catches every other cell and gives it a faint translucent black.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{R.attr.state_filled},
                new int[]{}
        };

        final int[] colors = new int[]{
                ThemeManager.getMainThemeColor(),
                ThemeManager.getMainThemeColor(),
                Color.parseColor("#1F000000")
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        otpView.setLineColor(colorStateList);

        // A complete OTP enables the verify button; verification starts from the button.
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                host.setActionEnabled(true);
            }
        });
        // Any edit disables the action. A changed or shortened code therefore needs a new
        // completion before the button works again.
        otpView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                host.setActionEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtVwResend.setOnClickListener(new ResendOtpClickListener(this));
        return view;
    }

    /**
     * Does nothing once the fragment is detached. The timer length comes from the current
     * countdownSeconds: 60 gives 60000 ms ticking every 1000 ms, the first tick shows "60s", and
     * each tick lowers the field by one. The resend link stays disabled and greyed while the timer
     * ticks. On finish it is enabled again in the secondary CTA color.
     */
    public final void startCountdown() {
        if (!isAdded()) return;

        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                txtVwCounter.setText(countdownSeconds + "s");
                txtVwResend.setTextColor(getResources().getColor(R.color.disabled_action));
                txtVwResend.setEnabled(false);
                countdownSeconds--;
            }

            public void onFinish() {
                txtVwCounter.setText("");
                txtVwResend.setEnabled(true);
                txtVwResend.setTextColor(ThemeManager.getSecCtaBgrColor());
                countdownSeconds = 60;
            }

        }.start();
        // Hides any earlier validation message whenever a new countdown begins.
        validationMsg.setVisibility(View.INVISIBLE);
    }

    public interface OtpCallback {
        public void onComplete();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This event is logged on every start, with the login type under the key "Loign Type".
        AppUtils.logEventWithParams("LoginPage_otp", Collections.singletonMap("Loign Type", loginType));
        otpView.requestFocus();
        // onStop cancels this timer and resets the seconds, so coming back to the screen starts a
        // full 60-second countdown.
        startCountdown();
    }

    /**
     * Disables the action and shows loading before it dispatches on loginType. With an unmatched
     * type, nothing is sent and loading stays shown. With no network on the custom backends,
     * nothing is sent and the action and loading are restored.
     */
    public void verifyOtp() {
        host.setActionEnabled(false);
        host.setLoading(true);
        // The cases must match the BACKEND_TYPE argument exactly.
        switch (loginType) {
            case "CUSTOM_SMS": {
                AppUtils.logEvent("Verify_Otp_CUSTOM_SMS");
                final String otp = otpView.getText().toString();
                if (ServiceManager.isNetworkConnected(requireActivity())) {
                    // Phone verification passes loginId first and the code second. The email call
                    // below takes them in the opposite order.
                    ServiceManager.fenrozaServices.verifyPhoneNumber(loginId, otp).enqueue(new PhoneOtpCallback(this));
                } else {
                    host.setLoading(false);
                    host.setActionEnabled(true);
                }
                break;
            }
            case "FIREBASE_SMS": {
                AppUtils.logEvent("Verify_Otp_FIREBASE_SMS");
                // This branch requires the host to be PhoneNumberLoginActivity holding
                // verificationId and firebaseAuth. It has no network check, and
                // FirebaseSignInListener receives the sign-in result on the main thread.
                PhoneNumberLoginActivity phoneNumberLoginActivity = (PhoneNumberLoginActivity) getActivity();
                String otp = otpView.getText().toString();
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(
                        phoneNumberLoginActivity.verificationId,
                        otp
                );
                phoneNumberLoginActivity.firebaseAuth
                        .signInWithCredential(
                                credential
                        )
                        .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FirebaseSignInListener(phoneNumberLoginActivity));
                break;
            }
            case "CUSTOM_EMAIL": {
                AppUtils.logEvent("Verify_Otp_CUSTOM_EMAIL");
                final String otp = otpView.getText().toString();
                if (ServiceManager.isNetworkConnected(requireActivity())) {
                    ServiceManager.fenrozaServices.verifyEmailOtp(otp, loginId).enqueue(new OtpVerifyCallback(this));
                } else {
                    host.setLoading(false);
                    host.setActionEnabled(true);
                }
                break;
            }
        }
    }

    /**
     * Replaces the state list set in onCreateView with a single red underline. It then shows the
     * validation message and greys out and disables the activity's get-code button. It does not
     * change the loading state itself.
     */
    public void showOtpError() {
        otpView.setLineColor(Color.parseColor("#FF0000"));
        validationMsg.setVisibility(View.VISIBLE);
        getCodeText.setVisibility(View.VISIBLE);
        getCodeText.setTextColor(Color.parseColor("#FFFFFF"));
        Drawable background = getCodeButton.getBackground();
        background.setColorFilter(Color.parseColor("#B1B1B1"), PorterDuff.Mode.SRC_IN);
        getCodeButton.setBackground(background);
        getCodeButton.setEnabled(false);
        getCodeButton.setClickable(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting to 60 here means the next startCountdown runs a full minute instead of the
        // seconds left over.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            countdownSeconds = 60;
        }
    }

    /**
     * Returns at once if the fragment is detached. Otherwise it sends the code as the sign-up
     * token together with loginType, countryCode, referral values from preferences, device
     * details, ANDROID_ID and the app language. The JSON reply is routed by
     * ServiceManager.isStatusPass: a pass completes login, and a failure is handled through its
     * error code.
     */
    public void signUp(final String otp) {
        if (!isAdded()) return;
        linearLayoutReadingOtp.setVisibility(View.GONE);
        final String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        final String referralCode = PreferenceStore.getReferralCode();
        final String language = AppLanguageManager.getAppLanguage();
        // Falls back to an empty string when no referring user is stored.
        final String referredBy = SessionPrefs.prefs.getString("KEY_REFERRED_BY_USER", "");
        ServiceManager.fenrozaServices.signUpWithToken(
                loginType,
                countryCode,
                otp,
                referredBy,
                referralCode,
                deviceManufacturer,
                deviceModel,
                appVersion,
                deviceId,
                deviceUuid,
                language
        ).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object response1, Response rawResponse) {
                final JsonElement response = (JsonElement) response1;
                // On an invalid response, the body's "error" code picks the next screen, and every
                // matched branch finishes getActivity(). If "error" is absent, nothing happens and loading
                // stays shown.
                if (!ServiceManager.isStatusPass(response, rawResponse)) {
                    final JsonObject jsonObject = response.getAsJsonObject();
                    if (jsonObject.has("error")) {
                        final String error = jsonObject.getAsJsonPrimitive("error").getAsString();
                        // error_message is read whenever error is present, so a failing reply is
                        // expected to carry both keys.
                        final String errorMessage = jsonObject.getAsJsonPrimitive("error_message").getAsString();
                        switch (error) {
                            case "NOT_REGISTERED": {
                                // An unregistered user goes on to collect a referral code,
                                // carrying the same code, loginType and countryCode forward.
                                CollectReferralCodeActivity.launch(getContext(), otp, loginType, countryCode);
                                getActivity().finish();
                                break;
                            }
                            case "INVITE_TRIAL_ENDED":
                                startActivity(TrialExperienceActivity.createIntent(getContext()));
                                getActivity().finish();
                                break;

                            default:
                                getActivity().finish();
                        }
                        // The toast is shown after the screen switch, with getContext() as its context.
                        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                    }
                } else {
                    AppUtils.logEventWithParams("Login_Success",
                            Collections.singletonMap("Loign Type", loginType));
                    Activity activity = getActivity();
                    // The keyboard toggle is skipped when the fragment no longer has an activity.
                    if (activity != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                    // The sign-up result is stored first and the user is marked logged in.
                    // Onboarding then starts at step 0, and the activity finishes with the enter
                    // and exit animations.
                    SocialSignUpHelper.onSignUpSucceeded(response, rawResponse, getContext());
                    AppUtils.onUserLoggedIn();
                    AppRestarter.startOnboardingStep(getActivity(), 0);
                    getActivity().finish();
                    getActivity().overridePendingTransition(
                            R.anim.activity_enter,
                            R.anim.activity_exit);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppUtils.logEventWithParams("Login_Fail",
                        Collections.singletonMap("Loign Type", loginType));
                showOtpError();
                host.setLoading(false);
            }
        });
    }
}
