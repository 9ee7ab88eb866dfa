/*
 * Runs the phone-number login screen. It hosts a number-entry fragment, then swaps in an OTP
 * fragment once a code has been requested. The auth type from the launching intent picks the path:
 * CUSTOM_SMS sends the code through the app's service with a response callback, and FIREBASE_SMS
 * goes through Firebase phone verification using the callbacks object built in onCreate. Both
 * paths read the number from the entry fragment at call time. setActionEnabled and setLoading keep
 * the get-code button tinted, enabled or disabled, and swapped with a spinner. An OTP delivered by
 * event is filled into the OTP fragment and submitted automatically.
 */
package com.fenroza.app.features.login;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.login.handlers.LoaderView;
import app.login.handlers.PhoneLoginBackListener;
import app.login.handlers.PhoneVerificationCallbacks;
import app.login.handlers.PhoneLoginResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.model2.OtpEvent;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Used to collect phone number from user
 */
public class PhoneNumberLoginActivity extends BaseLocationActivity implements LoaderView {

    public static final int DEFAULT_STATE = 0;
    @BindView (R.id.app_icon)
    public CircularImageView appIcon;
    @BindView (R.id.back_button)
    public ImageView backButton;
    @BindView (R.id.get_code_btn)
    public ThemeLinearLayout getCodeBtn;
    @BindView (R.id.get_code_text)
    public ThemeTextView getCodeText;
    @BindView (R.id.fenroza_loader)
    public ProgressBar fenrozaLoaderView;
    @BindView (R.id.app_icon_bg)
    public CircularImageView appIconbg;
    public String verificationId;
    public boolean inVerificationMode;
    /**
     * Null until a token is stored. While it is null, a resend starts a fresh Firebase
     * verification instead of forcing a resend.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Created in onCreate only for FIREBASE_SMS and passed to every Firebase verification request.
     * It stays null for other auth types.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    public FirebaseAuth firebaseAuth;
    public EnterPhoneNumberFragment phoneNumberFragment;
    public EnterOtpFragment otpFragment;

    /**
     * Read once in onCreate with an empty-string default, so it is non-null afterwards. A value
     * other than CUSTOM_SMS or FIREBASE_SMS selects no send path.
     */
    public String authType;

    @Override
    public void onComplete() {
        // Both stay empty when phoneNumberFragment is null.
        String countryCode = "";
        String phoneNumber = "";

        if (phoneNumberFragment != null) {
            countryCode = phoneNumberFragment.getCountryCode();
            phoneNumber = phoneNumberFragment.getPhoneNumber();
        }

        // The SMS listener starts before either send path, for every auth type, so a code that
        // arrives quickly is not missed.
        com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever();

        if (authType.equals("CUSTOM_SMS")) {
            AppUtils.logEvent("Get_Otp_CUSTOM_SMS");
            // The spinner is shown before the network check, so the no-network branch below must
            // hide it again and re-enable the button.
            setLoading(true);
            if (ServiceManager.isNetworkConnected(PhoneNumberLoginActivity.this)) {
                // The request is asynchronous. The activity is handed to
                // PhoneLoginResponseCallback to receive the outcome.
                ServiceManager.fenrozaServices.sendOtpToPhoneNumber(phoneNumber, countryCode).enqueue(new PhoneLoginResponseCallback(this));
            } else {
                showToast("Something went wrong");
                setActionEnabled(true);
                setLoading(false);
            }
        } else if (authType.equals("FIREBASE_SMS")) {
            AppUtils.logEvent("Get_Otp_FIREBASE_SMS");
            // The parts are joined without a separator: a country code "+44" and a number
            // "7700900123" give "+447700900123".
            String phNumber = countryCode + phoneNumber;
            // This local shadows the firebaseAuth field, so the instance stored in onCreate is not
            // used here.
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance());
            PhoneAuthOptions options = new PhoneAuthOptions.Builder(firebaseAuth)
                    .setPhoneNumber(phNumber)
                    .setTimeout(60l, TimeUnit.SECONDS)
                    .setActivity(this)
                    .setCallbacks(verificationCallbacks).build();
            // Results arrive asynchronously on verificationCallbacks, and Firebase waits up to 60
            // seconds for automatic SMS retrieval.
            PhoneAuthProvider.verifyPhoneNumber(options);
        }
    }

    @Override
    public void onBackPressed() {
        // While the inherited isInitialized flag is true, Back only hides the keyboard and the
        // activity stays open.
        if (isInitialized) {
            hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_login);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Both shared-element transitions last 250 ms. The enter transition decelerates into place
        // and the return transition accelerates away.
        int duration = 250;
        Window window = getWindow();
        {
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setInterpolator(new DecelerateInterpolator());
            changeBounds.setDuration(duration);
            window.setSharedElementEnterTransition(changeBounds);
        }

        {
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setInterpolator(new AccelerateInterpolator());
            changeBounds.setDuration(duration);
            window.setSharedElementReturnTransition(changeBounds);
        }

        String appIconUrl = ThemeManager.getPreference("KEY_MAIN_IMAGE", "");
        // Without a configured image URL, the icon keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(appIconUrl)) {
            AppUtils.loadImageSimple(appIcon, appIconUrl);
        }

        Transition fade = new Fade();
        // Excluding the status-bar and navigation-bar backgrounds keeps the system bars from
        // fading along with the content.
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setExitTransition(fade);
        getWindow().setEnterTransition(fade);
        Bundle bundle = getIntent().getExtras();
        inVerificationMode = bundle.getBoolean("IN_VERIFICATION_MODE", false);

        authType = bundle.getString("PHONENUMBER_AUTH_TYPE", "");

        if (authType.equals("FIREBASE_SMS")) {
            // Firebase objects are created only for FIREBASE_SMS. The CUSTOM_SMS path never uses
            // them.
            firebaseAuth = FirebaseAuth.getInstance();
            verificationCallbacks = new PhoneVerificationCallbacks(this);
        }

        // The cast requires app_icon_bg to have a GradientDrawable background, which is recoloured
        // to the main theme colour.
        GradientDrawable rippleDrawable = (GradientDrawable) appIconbg.getBackground();
        rippleDrawable.setColor(ThemeManager.getMainThemeColor());

        boolean throughLoginOptions = bundle.getBoolean("THROUGH_LOGIN_OPTIONS", false);
        // When the screen is not reached through login options, the controls fade in at once with
        // the default duration. onEnterAnimationComplete also fades them in over 1000 ms.
        if (!throughLoginOptions) {
            backButton.animate().alpha(1);
            getCodeBtn.animate().alpha(1);
        }

        // The fragment is added only on first creation. On recreation the restored fragment is
        // looked up from the container.
        if (savedInstanceState == null) {
            phoneNumberFragment = new EnterPhoneNumberFragment();
            FragmentTransaction tx = ((FragmentManager) getSupportFragmentManager()).beginTransaction();
            tx.add(R.id.phone_number_frag, phoneNumberFragment);
            tx.commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.phone_number_frag) instanceof EnterPhoneNumberFragment) {
            // If the restored container holds another fragment, such as the OTP fragment,
            // phoneNumberFragment stays null and later reads fall back to an empty country code
            // and number.
            phoneNumberFragment = (EnterPhoneNumberFragment) getSupportFragmentManager().findFragmentById(R.id.phone_number_frag);
        }

        View mRootView = findViewById(R.id.root_view_phone_number_activity);
        // The callback ignores keyboard visibility changes.
        BaseLocationActivity.BooleanCallback listener = isVisible -> {

        };

        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, mRootView, listener));

        backButton.setOnClickListener(new PhoneLoginBackListener(this));
        // The button starts disabled. setActionEnabled(true) re-enables it and applies the theme
        // colours.
        getCodeBtn.setEnabled(false);
        getCodeBtn.setClickable(false);

        AppUtils.tintProgressBar(getApplicationContext(), fenrozaLoaderView);
        if (phoneNumberFragment != null) {
            // Skipped when no entry fragment was found on recreation, so the fragment then gets no
            // auth type.
            phoneNumberFragment.loginType = authType;
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        // These fades run over 1000 ms. On the login-options path, this is the only place the
        // controls are revealed.
        backButton.animate().alpha(1).setDuration(1000);
        getCodeBtn.animate().alpha(1).setDuration(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OtpEvent otpEvent) {
        if (otpFragment != null) {
            otpFragment.otpView.setText(otpEvent.otp);
            otpFragment.verifyOtp();
        }
    }

    @Override
    public void setActionEnabled(boolean enabled) {
        if (enabled) {
            getCodeText.setTextColor(ThemeManager.getPriCtaLabelColor());
            Drawable background = getCodeBtn.getBackground();
            // SRC_IN replaces the drawable's colour with the filter colour but keeps its shape, so
            // the same background drawable serves both states.
            background.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.SRC_IN);
            getCodeBtn.setBackground(background);
            getCodeBtn.setEnabled(true);
            getCodeBtn.setClickable(true);
        } else {
            // The disabled state uses white text on the disabled_action colour, whatever the
            // theme.
            getCodeText.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable background = getCodeBtn.getBackground();
            background.setColorFilter(getResources().getColor(R.color.disabled_action), PorterDuff.Mode.SRC_IN);
            getCodeBtn.setBackground(background);
            getCodeBtn.setEnabled(false);
            getCodeBtn.setClickable(false);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // The label and spinner are always in opposite states: loading hides the text and shows
        // the spinner.
        getCodeText.setVisibility(loading ? View.GONE : View.VISIBLE);
        fenrozaLoaderView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void showOtpFragment() {
        String countryCode = "";
        String phoneNumber = "";

        if (phoneNumberFragment != null) {
            countryCode = phoneNumberFragment.getCountryCode();
            phoneNumber = phoneNumberFragment.getPhoneNumber();
        }

        // The OTP fragment is created once and reused, so its callback and arguments are replaced
        // on every call.
        if (otpFragment == null)
            otpFragment = new EnterOtpFragment();

        Bundle data = new Bundle();

        // For FIREBASE_SMS, a resend reads the number from data, the Bundle filled just below, so
        // it uses the number captured when this method ran. CUSTOM_SMS instead reruns onComplete,
        // which reads the entry fragment again.
        otpFragment.callback = new EnterOtpFragment.OtpCallback() {
            @Override
            public void onComplete() {
                if (authType.equals("FIREBASE_SMS")) {
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance());
                    PhoneAuthOptions.Builder builder = new PhoneAuthOptions.Builder(firebaseAuth)
                            .setPhoneNumber(data.getString("COUNTYRY_CODE") + data.getString("LOGIN_ID"))
                            .setTimeout(60l, TimeUnit.SECONDS)
                            .setActivity(PhoneNumberLoginActivity.this)
                            .setCallbacks(verificationCallbacks);
                    // With a token from an earlier send, Firebase is asked to force a resend.
                    // Without one, a new verification starts.
                    if (resendToken != null) {
                        builder.setForceResendingToken(resendToken);
                    }
                    PhoneAuthProvider.verifyPhoneNumber(builder.build());
                } else if (authType.equals("CUSTOM_SMS")) {
                    PhoneNumberLoginActivity.this.onComplete();
                }
            }
        };

        data.putString("BACKEND_TYPE", authType);
        data.putString("LOGIN_ID", phoneNumber);
        // The key is spelled COUNTYRY_CODE both here and in the callback, so the two must stay
        // identical.
        data.putString("COUNTYRY_CODE", countryCode);

        // Skip when the fragment is attached and its manager has already saved state
        if (otpFragment.isAdded()) {
            FragmentManager otpManager = otpFragment.getParentFragmentManager();
            // Returning here leaves the button text and state unchanged, because a transaction
            // committed after state save could be lost.
            if (otpManager != null && otpManager.isStateSaved()) {
                return;
            }
        }

        otpFragment.setArguments(data);
        FragmentTransaction tx = ((FragmentManager) getSupportFragmentManager()).beginTransaction();
        tx.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0);
        tx.replace(R.id.phone_number_frag, otpFragment);
        tx.addToBackStack(null);
        // commitAllowingStateLoss does not throw even if state is saved between the check above
        // and this call.
        tx.commitAllowingStateLoss();
        // The count is read before this commit has run, so pending transactions are forced only
        // when an earlier back-stack entry already exists. On a first call, the replace runs
        // asynchronously.
        int countBefore = ((FragmentManager) getSupportFragmentManager()).getBackStackEntryCount();
        if (countBefore > 0)
            getSupportFragmentManager().executePendingTransactions();

        getCodeText.setText(R.string.verify);
        // The button now reads "verify" and stays disabled, with the spinner hidden.
        setActionEnabled(false);
        setLoading(false);
    }

    public void showToast(String message) {
        try {
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            // getView() can return null for text toasts on recent Android versions. The call then
            // throws, and the catch path shows the message instead.
            TextView view = toast.getView().findViewById(android.R.id.message);

            if (view != null)
                view.setGravity(Gravity.CENTER);

            toast.show();
        } catch (Exception e) {
            // If centring fails, the message is still shown through FenrozaApp and the exception is
            // recorded in Crashlytics.
            FenrozaApp.showLongToast(this, message);
            // The exception is recorded without being rethrown, so a failed centring never
            // interrupts the caller.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
