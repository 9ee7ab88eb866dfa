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
import app.login.handlers.PoweredByFenrozaLoginListener;
import app.login.handlers.ReportIssueClickListener2;
import app.login.handlers.SocialSignUpCallback;
import app.login.handlers.SocialSignUpHelper;
import app.login.handlers.TermsClickListener;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import c.m.z.k;
import c.m.z.n_2;
import c.q.b.e.j.n.l5;
import c.q.b.e.q.g;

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

/**
 * Login choices screen. Which options appear comes from the launching intent's extras, and both
 * Google and Facebook results are handled here.
 */
public class LoginOptionsActivity extends BaseLocationActivity {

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
    public c.q.b.e.b.a.i.a googleSignInClient;
    public int googleSignInRequestCode = 7;
    public c.m.e callbackManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 is the only one treated as Google sign-in. Every other result is
        // forwarded to the Facebook callbackManager.
        if (requestCode == googleSignInRequestCode) {
            // Loader is shown first. The sign-up success and failure callbacks and the
            // ApiException branch each hide it again.
            fenrozaLoaderView.setVisibility(View.VISIBLE);

            // Build the sign-in result from the status and account carried by the result intent
            c.q.b.e.b.a.i.b result;
            // With no result intent at all, the result carries no account and Status.g.
            if (data == null) {
                result = new c.q.b.e.b.a.i.b(null, Status.g);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // An account in the intent wins, paired with Status.e. Without one, the carried
                // status is used, and Status.g when none is carried.
                if (signedInAccount == null) {
                    result = new c.q.b.e.b.a.i.b(null, status == null ? Status.g : status);
                } else {
                    result = new c.q.b.e.b.a.i.b(signedInAccount, Status.e);
                }
            }

            GoogleSignInAccount googleSignInAccount = result.b;
            // The account-based task is used only when result.a.Q0() is true and an account is
            // present. Every other case builds the task from result.a.
            g task = result.a.Q0() && googleSignInAccount != null ?
                    l5.X(googleSignInAccount) :
                    l5.W(c.q.b.b.j.v.b.A(result.a));
            try {
                googleSignInAccount = (GoogleSignInAccount) task.k(ApiException.class);
                SocialSignUpHelper.socialSignUp(googleSignInAccount.g, LoginOptionsActivity.this, new SocialSignUpHelper.SignUpResultListener() {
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
            ((c.m.y.e) callbackManager).a(requestCode, resultCode, data);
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
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.A;
        Objects.requireNonNull(defaultOptions, "null reference");
        // Copy of the default scopes, so the additions below leave defaultOptions.b unchanged.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.b);
        String serverClientId = defaultOptions.g;
        Account account = defaultOptions.c_4;
        String hostedDomain = defaultOptions.r;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.R0(defaultOptions.s);
        String logSessionId = defaultOptions.t;
        c.q.b.b.j.v.b.o("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com");
        // The condition holds only when the defaults carry no server client id or the same id
        // passed to the options below.
        c.q.b.b.j.v.b.h(serverClientId == null
                || serverClientId.equals("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com"),
                "two different server client ids provided");
        c.q.b.b.j.v.b.o("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com");
        c.q.b.b.j.v.b.h(true, "two different server client ids provided");
        Scope profileScope = new Scope("profile");
        Scope[] extraScopes = {new Scope("email")};
        scopes.add(profileScope);
        scopes.addAll(Arrays.asList(extraScopes));
        scopes.add(GoogleSignInOptions.w);
        if (scopes.contains(GoogleSignInOptions.z)) {
            Scope supersededScope = GoogleSignInOptions.y;
            if (scopes.contains(supersededScope)) {
                scopes.remove(supersededScope);
            }
        }
        // Profile and email were added just above, so scopes is never empty here and x is always
        // added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.x);
        }
        // The server client id here must equal the one checked above.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, true, false,
                "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId);
        googleSignInClient = new c.q.b.e.b.a.i.a(this, gso);
        // Init Firebase for Social SignUp Support | END

        phoneAuthType = getIntent().getExtras().getString("PHONENUMBER_AUTH_TYPE", "");


        String appIconUrl = ThemeManager.getPreference("KEY_MAIN_IMAGE", "");
        if (!TextUtils.isEmpty(appIconUrl)) {
            AppUtils.loadImageSimple(appIcon, appIconUrl);
        }
        // Init FacebookSDK for login with facebook | START
        callbackManager = new c.m.y.e();

        k.a().g(callbackManager, new c.m.f() {
            @Override
            public void a(Object result) {
                fenrozaLoaderView.setVisibility(View.VISIBLE);
                n_2 loginResult = (n_2) result;
                String accessToken = loginResult.a.d_3;
                Context context = LoginOptionsActivity.this;
                LoginOptionsLoaderListener loaderListener = new LoginOptionsLoaderListener(this);
                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                String referralCode = PreferenceStore.getReferralCode();
                String pushToken = PushTokenManager.getToken();
                // A missing referrer is sent as "".
                String referredBy = SessionPrefs.preferences.getString("KEY_REFERRED_BY_USER", "");
                ServiceManager.fenrozaServices.socialSignUpWithTokenFaceBook(accessToken, referralCode,
                        SocialSignUpHelper.deviceManufacturer, SocialSignUpHelper.deviceModel,
                        SocialSignUpHelper.deviceDebugInfo, androidId, SocialSignUpHelper.deviceMacAddress, pushToken,
                        referredBy).enqueue(new SocialSignUpCallback(loaderListener, context));
            }

            @Override
            public void b() {
                k.a().e();
            }

            @Override
            public void c(FacebookException error) {
                k.a().e();
            }
        });
        // Init FacebookSDK for login with facebook | END
        Intent callingIntent = getIntent();

        // Each flag defaults to false. Options are only ever made visible here, so a missing or
        // false flag leaves the option as the layout defines it.
        boolean isPhoneLoginEnable = callingIntent.getBooleanExtra("isPhoneLoginEnable", false);
        boolean isEmailLoginEnable = callingIntent.getBooleanExtra("isEmailLoginEnable", false);
        boolean isGoogleLoginEnable = callingIntent.getBooleanExtra("isGoogleLoginEnable", false);
        boolean isFacebookLoginEnable = callingIntent.getBooleanExtra("isFacebookLoginEnable", false);

        if (isEmailLoginEnable) {
            // Built as HTML so the method name renders bold.
            String emailTextStr = getResources().getString(R.string.login_with) + " <b>" + getResources().getString(R.string.email) + "</b> ";
            emailText.setText(Html.fromHtml(emailTextStr));
            signInWithEmail.setVisibility(View.VISIBLE);
        }

        if (isPhoneLoginEnable) {
            String phoneText1 = getResources().getString(R.string.login_with) + " <b>" + getResources().getString(R.string.phone_number) + "</b> ";
            phoneText.setText(Html.fromHtml(phoneText1));
            signInWithPhoneNumber.setVisibility(View.VISIBLE);
        }
        // The continue-with label shows only when at least one of Google or Facebook is enabled.
        continueWithText.setVisibility(isGoogleLoginEnable || isFacebookLoginEnable ? View.VISIBLE : View.GONE);
        if (isFacebookLoginEnable) {
            signInWithFacebook.setVisibility(View.VISIBLE);
        }
        if (isGoogleLoginEnable) {
            signInWithGoogle.setVisibility(View.VISIBLE);
        }

        Fade transition = new Fade();
        // Status and navigation bar backgrounds are excluded so they do not fade with the window
        // content.
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        transition.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setExitTransition(transition);
        getWindow().setEnterTransition(transition);
        // These name pairs go only to the email and phone listeners. Facebook and Google get the
        // activity alone.
        m.i.l.b<View, String> appIconPair = new m.i.l.b<>(appIcon, "appIcon");
        m.i.l.b<View, String> actionBarPair = new m.i.l.b<>(topBar, "topBar");

        signInWithEmail.setOnClickListener(new EmailLoginClickListener(this, appIconPair, actionBarPair));
        signInWithPhoneNumber.setOnClickListener(new PhoneLoginOptionClickListener(this, appIconPair, actionBarPair));
        signInWithFacebook.setOnClickListener(new FacebookLoginClickListener(this));
        signInWithGoogle.setOnClickListener(new GoogleSignInClickListener(this));
        reportIssues.setOnClickListener(new ReportIssueClickListener2(this));
        tvTerms.setOnClickListener(new TermsClickListener(this));
        tvPrivacy.setOnClickListener(new LoginPrivacyLinkListener(this));

        // A missing preference counts as false and hides the container.
        if (AppUtils.getPref("show_powered_by_fenroza", Boolean.FALSE).booleanValue()) {
            poweredByContainer.setVisibility(View.VISIBLE);
        } else {
            poweredByContainer.setVisibility(View.GONE);
        }
        // The listener is set even when the container is GONE. A GONE view receives no clicks.
        poweredByContainer.setOnClickListener(new PoweredByFenrozaLoginListener(this));
    }
}
