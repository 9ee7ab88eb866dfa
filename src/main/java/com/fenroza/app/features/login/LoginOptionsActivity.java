/*
 * Lets the user choose how to sign in, showing only the email, phone, Facebook and Google options
 * that the launching intent enables and handing their clicks to handler objects. Google and
 * Facebook results both come back through onActivityResult. A request code equal to
 * googleSignInRequestCode goes to Google handling, which passes the ID token to
 * SocialSignUpHelper. Every other code goes to the Facebook callback manager, whose registered
 * callback sends the access token and device details to the social sign-up service. onCreate must
 * run first, because it creates the Google client and the callback manager.
 */
package com.fenroza.app.features.login;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.BaseLocationActivity;
import app.data.push.PushTokenManager;
import app.login.handlers.EmailLoginClickListener;
import app.login.handlers.FacebookLoginClickListener;
import app.login.handlers.GoogleSignInClickListener;
import app.login.handlers.LoginOptionsLoaderListener;
import app.login.handlers.LoginPrivacyLinkListener;
import app.login.handlers.PhoneLoginOptionClickListener;
import app.login.handlers.PoweredByLoginListener;
import app.login.handlers.LoginOptionsReportIssueClickListener;
import app.login.handlers.SocialSignUpResponseCallback;
import app.login.handlers.SocialSignUpHelper;
import app.login.handlers.TermsClickListener;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;

import com.facebook.FacebookException;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public class LoginOptionsActivity extends BaseLocationActivity {

    /**
     * Read from the PHONENUMBER_AUTH_TYPE extra in onCreate, and the empty string when that extra
     * is absent.
     */
    public String phoneAuthType = "";
    @BindView(R.id.sign_in_email)
    public LinearLayout signInWithEmail;
    @BindView(R.id.sign_in_phonenumber)
    public LinearLayout signInWithPhoneNumber;
    @BindView(R.id.sign_in_facebook)
    public LinearLayout signInWithFacebook;
    @BindView(R.id.sign_in_google)
    public LinearLayout signInWithGoogle;
    @BindView(R.id.tv_continue_with_text)
    public ThemeTextView continueWithText;
    @BindView(R.id.top_bar)
    public ThemeLinearLayout topBar;
    @BindView(R.id.app_icon)
    public CircularImageView appIcon;
    @BindView(R.id.emial_text)
    public ThemeTextView emailText;
    @BindView(R.id.phone_text)
    public ThemeTextView phoneText;
    @BindView(R.id.tv_issues)
    public ThemeTextView reportIssues;
    @BindView(R.id.tv_terms)
    public ThemeTextView tvTerms;
    @BindView(R.id.tv_privacy)
    public ThemeTextView tvPrivacy;
    @BindView(R.id.powered_by_container)
    public LinearLayout poweredByContainer;
    @BindView(R.id.fenroza_loader_view)
    public FenrozaLoaderView fenrozaLoaderView;
    /**
     * Created in onCreate from the Google sign-in options built there; null before that.
     */
    public com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient;
    /**
     * onActivityResult treats only this code as a Google result, so a Google sign-in started with
     * any other code would be forwarded to the Facebook callback manager.
     */
    public int googleSignInRequestCode = 7;
    /**
     * Created and registered with LoginManager in onCreate; onActivityResult forwards every
     * non-Google result to it, so it must exist before any result arrives.
     */
    public com.facebook.CallbackManager callbackManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googleSignInRequestCode) {
            // The loader is shown before the sign-up call and hidden on each outcome: success,
            // failure, or an ApiException from the sign-in result.
            fenrozaLoaderView.setVisibility(View.VISIBLE);

            // The sign-in result carried by the result intent; a failed sign-in throws ApiException below.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the sign-in failed or was cancelled, which
                // skips the sign-up call; an ID token is present because the options request one
                // with requestIdToken.
                GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
                SocialSignUpHelper.socialSignUp(googleSignInAccount.getIdToken(), LoginOptionsActivity.this, new SocialSignUpHelper.SignUpResultListener() {
                    @Override
                    public void onSignUpSucceeded() {
                        fenrozaLoaderView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSignUpFailed() {
                        fenrozaLoaderView.setVisibility(View.INVISIBLE);
                    }
                });
            } catch (ApiException e) {
                fenrozaLoaderView.setVisibility(View.INVISIBLE);
            }
        } else {
            ((com.facebook.internal.CallbackManagerImpl) callbackManager).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_options);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Init Firebase for Social SignUp Support | START
        FirebaseAuth.getInstance();
        // Default sign-in options extended with ID token, server auth code, profile and email scopes
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestProfile()
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // Init Firebase for Social SignUp Support | END

        phoneAuthType = getIntent().getExtras().getString("PHONENUMBER_AUTH_TYPE", "");


        // An empty or unset KEY_MAIN_IMAGE leaves the app icon as the layout defines it.
        String appIconUrl = ThemeManager.getPreference("KEY_MAIN_IMAGE", "");
        if (!TextUtils.isEmpty(appIconUrl)) {
            AppUtils.loadImageSimple(appIcon, appIconUrl);
        }
        // Init FacebookSDK for login with facebook | START
        callbackManager = new com.facebook.internal.CallbackManagerImpl();

        // SocialLoginCallback is abstract, so this anonymous subclass supplies the three Facebook
        // outcomes.
        LoginManager.getInstance().registerCallback(callbackManager, new SocialLoginCallback() {
            @Override
            public void onSuccess(Object result) {
                // Only this success path shows the loader; cancel and error leave it as it was.
                fenrozaLoaderView.setVisibility(View.VISIBLE);
                LoginResult loginResult = (LoginResult) result;
                String accessToken = loginResult.getAccessToken().getToken();
                Context context = LoginOptionsActivity.this;
                // this here is the callback object, not the activity; the listener reaches the
                // activity through the callback's loginOptionsActivity field.
                LoginOptionsLoaderListener loaderListener = new LoginOptionsLoaderListener(this);
                // Reads the device's ANDROID_ID through its Settings.Secure key name.
                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                String referralCode = PreferenceStore.getReferralCode();
                String pushToken = PushTokenManager.getToken();
                // Empty when no referring user has been stored.
                String referredBy = SessionPrefs.preferences.getString("KEY_REFERRED_BY_USER", "");
                // All nine arguments are positional strings, so their order must match the service
                // method's parameters; the response callback gets the loader listener and the
                // activity as its context.
                ServiceManager.fenrozaServices.socialSignUpWithTokenFaceBook(accessToken, referralCode,
                        SocialSignUpHelper.DEVICE_MANUFACTURER, SocialSignUpHelper.DEVICE_MODEL,
                        SocialSignUpHelper.deviceInstallId, androidId, SocialSignUpHelper.deviceUuid, pushToken,
                        referredBy).enqueue(new SocialSignUpResponseCallback(loaderListener, context));
            }

            @Override
            public void onCancel() {
                // Cancel and error clear the Facebook login state, so the next attempt starts from
                // a logged-out manager.
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onError(FacebookException error) {
                LoginManager.getInstance().logOut();
            }
        });
        // Init FacebookSDK for login with facebook | END
        Intent callingIntent = getIntent();

        // Each flag defaults to false when its extra is missing. The code below only ever makes
        // options visible, so a false flag leaves the visibility the layout gives that option.
        boolean isPhoneLoginEnable = callingIntent.getBooleanExtra("isPhoneLoginEnable", false);
        boolean isEmailLoginEnable = callingIntent.getBooleanExtra("isEmailLoginEnable", false);
        boolean isGoogleLoginEnable = callingIntent.getBooleanExtra("isGoogleLoginEnable", false);
        boolean isFacebookLoginEnable = callingIntent.getBooleanExtra("isFacebookLoginEnable", false);

        if (isEmailLoginEnable) {
            // Wraps the option name in a bold tag after the login prefix; for example, the strings
            // "Login with" and "Email" render as "Login with" followed by a bold "Email" once
            // Html.fromHtml styles them.
            String emailTextStr = getResources().getString(R.string.login_with) + " <b>" + getResources().getString(R.string.email) + "</b> ";
            emailText.setText(Html.fromHtml(emailTextStr));
            signInWithEmail.setVisibility(View.VISIBLE);
        }

        if (isPhoneLoginEnable) {
            String phoneText1 = getResources().getString(R.string.login_with) + " <b>" + getResources().getString(R.string.phone_number) + "</b> ";
            phoneText.setText(Html.fromHtml(phoneText1));
            signInWithPhoneNumber.setVisibility(View.VISIBLE);
        }
        // The continue-with label appears when at least one social option is enabled; for example,
        // Google true and Facebook false shows it, and with both false it is removed with GONE.
        continueWithText.setVisibility(isGoogleLoginEnable || isFacebookLoginEnable ? View.VISIBLE : View.GONE);
        if (isFacebookLoginEnable) {
            signInWithFacebook.setVisibility(View.VISIBLE);
        }
        if (isGoogleLoginEnable) {
            signInWithGoogle.setVisibility(View.VISIBLE);
        }

        Fade transition = new Fade();
        // Excluding the status and navigation bar backgrounds keeps the system bars from fading
        // along with the content during enter and exit.
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        transition.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setExitTransition(transition);
        getWindow().setEnterTransition(transition);
        // Each pair ties a view to a transition name; only the email and phone listeners receive
        // them.
        androidx.core.util.Pair<View, String> appIconPair = new androidx.core.util.Pair<>(appIcon, "appIcon");
        androidx.core.util.Pair<View, String> actionBarPair = new androidx.core.util.Pair<>(topBar, "topBar");

        signInWithEmail.setOnClickListener(new EmailLoginClickListener(this, appIconPair, actionBarPair));
        signInWithPhoneNumber.setOnClickListener(new PhoneLoginOptionClickListener(this, appIconPair, actionBarPair));
        signInWithFacebook.setOnClickListener(new FacebookLoginClickListener(this));
        signInWithGoogle.setOnClickListener(new GoogleSignInClickListener(this));
        reportIssues.setOnClickListener(new LoginOptionsReportIssueClickListener(this));
        tvTerms.setOnClickListener(new TermsClickListener(this));
        tvPrivacy.setOnClickListener(new LoginPrivacyLinkListener(this));

        // The preference defaults to false, so the powered-by footer stays hidden when it is
        // unset.
        if (AppUtils.getPref("show_powered_by_fenroza", Boolean.FALSE).booleanValue()) {
            poweredByContainer.setVisibility(View.VISIBLE);
        } else {
            poweredByContainer.setVisibility(View.GONE);
        }
        // The listener is attached either way; while the container is GONE it cannot be clicked.
        poweredByContainer.setOnClickListener(new PoweredByLoginListener(this));
    }

    /**
     * The Facebook login callback. It carries this activity, so the sign-up listener made from it
     * can hide the loader.
     */
    public abstract class SocialLoginCallback implements com.facebook.FacebookCallback {
        /**
         * Exposes the enclosing activity as a public field, so classes outside this file can reach
         * it from a callback instance; Java gives them no access to the implicit outer reference.
         */
        public final LoginOptionsActivity loginOptionsActivity = LoginOptionsActivity.this;
    }
}
