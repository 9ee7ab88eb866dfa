/*
 * Runs the launch screen. Signed-out users get a four-page onboarding pager over a slowly zooming
 * background that cycles through images, plus a get-started bottom sheet and terms, privacy and
 * language controls. Signed-in users are handed to AppRestarter and this activity finishes unless
 * launchHandled is set, though config, language and messaging requests are still queued. When the
 * theme loads, applySplashConfig builds the pages if needed and fills in text, images and tints
 * from ThemeManager preferences. fetchConfig sets the login-option flags and the powered-by
 * footer, and can redirect to invite-code entry. Listener classes built with this activity share
 * its public fields, such as handler, splashPages and the login flags.
 */
package com.fenroza.app.features.login;

import app.navigation.AppRestarter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.login.handlers.AppLauncherPrivacyListener;
import app.login.handlers.AppLauncherTermsListener;
import app.login.handlers.AppLauncherThemeListener;
import app.login.handlers.GetStartedClickListener;
import app.login.handlers.AppConfigCallback;
import app.login.handlers.AppLauncherLanguageListener;
import app.login.handlers.OnboardingPageAdvancer;
import app.login.handlers.PoweredBySignUpListener;
import app.login.handlers.InstallReferrerListener;
import app.login.handlers.SplashAnimationListener;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.ShareLinkResponseHandler;
import app.ui.topbar.DurationScroller;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.language.AppLanguageManager;
import com.facebook.login.LoginManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.facebook.FacebookSdk;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.popup.SelectLanguageDialog;
import com.fenroza.moschool.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class AppLauncherActivity extends BaseLocationActivity {

    /**
     * Read only in onCreate: when false, a signed-in launch restarts through AppRestarter and
     * finishes this activity.
     */
    public boolean launchHandled = false;
    /**
     * Guards setupSplashPages so it runs once. Both onCreate and applySplashConfig call it, and a
     * second run would add another page listener and post another advancer.
     */
    public boolean splashSetUp = false;
    /**
     * Defaults before config arrives. fetchConfig replaces both flags from the server's
     * login_options, or sets both true if the request fails.
     */
    public boolean showPhoneLogin = true;
    public boolean showEmailLogin = false;
    /**
     * Counts every login_options entry, including ones that are neither phone nor email.
     */
    public int loginOptionCount = 0;
    /**
     * Index of the selected pager page and of the highlighted dot, kept in step by onPageSelected.
     */
    public int currentPage = 0;

    /**
     * Position in splashBackgrounds, advanced on each zoom repeat and wrapped with modulo, so with
     * five images index 4 goes back to 0.
     */
    public int splashImageIndex = 0;
    /**
     * Shown in array order, so splash_bg_4 appears before splash_bg_3.
     */
    public int[] splashBackgrounds = {
        R.drawable.splash_bg_1,
        R.drawable.splash_bg_2,
        R.drawable.splash_bg_4,
        R.drawable.splash_bg_3,
        R.drawable.splash_bg_5
    };

    /**
     * The four onboarding views, null until setupSplashPages runs. applySplashConfig indexes them
     * 0 to 3 and casts each to SplashScreenPage.
     */
    public View[] splashPages;

    /**
     * Created in onCreate before any setup, because setupSplashPages and the page listener post
     * the advancer on it.
     */
    public Handler handler;
    /**
     * Set to SPLASH_SCREEN only on a signed-out launch while the splash layout is visible;
     * otherwise onStop reports null.
     */
    public String analyticsScreen;

    @BindView(R.id.tv_tc)
    public ThemeLinearLayout themeLinearLayout;

    @BindView(R.id.tv_terms)
    public TextView tvTerms;

    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;

    @BindView(R.id.rel_splash)
    public RelativeLayout themeRelativeLayout;

    @BindView(R.id.tv_main)
    public ThemeTextView themeTextView;

    @BindView(R.id.img_next_icon)
    public ThemeImageView imgNextIcon;

    @BindView(R.id.tv_brand_name_container)
    public ThemeTextView brandNameContainer;

    @BindView(R.id.terms_text_container)
    public LinearLayout termsTextContainer;

    @BindView(R.id.bottom_sheet)
    public ThemeLinearLayout bottomSheet;

    /**
     * Created in onCreate and started hidden; onBackPressed reads its state.
     */
    public BottomSheetBehavior<ThemeLinearLayout> bottomSheetBehavior;

    /**
     * Sent with each initApp request.
     */
    public int appVersionCode = 394;

    /**
     * Null until fetchLanguages succeeds; passed to the language dialog when the picker row is
     * tapped.
     */
    public JsonArray languages;

    @BindView(R.id.def_lang)
    public TextView defLang;

    @BindView(R.id.language_ll)
    public LinearLayout languageLl;

    /**
     * Kept on the activity so the referrer listener, which only gets the activity, can reach the
     * client.
     */
    public com.android.installreferrer.api.InstallReferrerClient installReferrerClient;

    /**
     * Filled from the config's phone_auth value once the status check passes; empty before that.
     */
    public String phoneAuthMode = "";

    @BindView(R.id.powered_by_container)
    public LinearLayout poweredByContainer;

    @BindView(R.id.powered_by_text)
    public ThemeTextView poweredByTextView;

    @BindView(R.id.powered_by_image)
    public ThemeImageView poweredByImageView;

    /**
     * Runs when the theme is applied. Signed-out users get the pages built first; signed-in users
     * have none, so the method returns before touching texts or tints.
     */
    public static void applySplashConfig(AppLauncherActivity activity) {
        if (!SessionPrefs.isLoggedIn()) activity.setupSplashPages();

        if (activity.splashPages == null || activity.splashPages.length == 0) return;

        // Missing keys give empty strings. An empty first image leaves the page's own icon as it
        // is, while pages 2 to 4 receive the string as-is.
        String appName = ThemeManager.getPreference("KEY_SPLASH_APP_NAME", "Nuvia");
        String glank1 = ThemeManager.getPreference("KEY_SPLASH_TEXT_1", "");
        String glank2 = ThemeManager.getPreference("KEY_SPLASH_TEXT_2", "");
        String glank3 = ThemeManager.getPreference("KEY_SPLASH_TEXT_3", "");
        String glank4 = ThemeManager.getPreference("KEY_SPLASH_TEXT_4", "");

        String splashImage1 = ThemeManager.getPreference("KEY_SPLASH_IMAGE_1", "");
        String splashImage2 = ThemeManager.getPreference("KEY_SPLASH_IMAGE_2", "");
        String splashImage3 = ThemeManager.getPreference("KEY_SPLASH_IMAGE_3", "");
        String splashImage4 = ThemeManager.getPreference("KEY_SPLASH_IMAGE_4", "");

        // If no custom app-display-name, we hide that field & align subheading to top of screen
        if (TextUtils.isEmpty(appName.trim())) {
            activity.splashPages[0].findViewById(R.id.textView13).setVisibility(View.GONE);
            activity.splashPages[0].findViewById(R.id.splash_tagline).setTranslationY(-AppUtils.dpToPxInt(activity, 16));
        }
        else {
            // Resets the offset, so a later call with a name undoes the upward shift left by an
            // earlier call that had no name.
            activity.splashPages[0].findViewById(R.id.textView13).setVisibility(View.VISIBLE);
            activity.splashPages[0].findViewById(R.id.splash_tagline).setTranslationY(0);
            ((TextView) activity.splashPages[0].findViewById(R.id.textView13)).setText(appName);
        }

        // Customise the glanks displayed for each app screen
        ((SplashScreenPage) activity.splashPages[0]).setText(glank1);
        ((SplashScreenPage) activity.splashPages[1]).setText(glank2);
        ((SplashScreenPage) activity.splashPages[2]).setText(glank3);
        ((SplashScreenPage) activity.splashPages[3]).setText(glank4);

        // Only apply splash screen logo image if developer has set a custom logo!
        if (!TextUtils.isEmpty(splashImage1)) {
            ImageView splashIcon = activity.splashPages[0].findViewById(R.id.splash_app_icon);
            AppUtils.loadImageSimple(splashIcon, splashImage1);
        }

        ((SplashScreenPage) activity.splashPages[1]).setImage(splashImage2);
        ((SplashScreenPage) activity.splashPages[2]).setImage(splashImage3);
        ((SplashScreenPage) activity.splashPages[3]).setImage(splashImage4);

        // Refresh the terms text with the updated brand name
        activity.updateBrandName();

        // Re-apply the theme colours
        activity.themeLinearLayout.applyTint();
        activity.themeTextView.refreshColors();
        activity.imgNextIcon.applyTint();
        activity.bottomSheet.applyTint();

        // The powered-by footer is tinted as well, since fetchConfig may show it.
        activity.poweredByTextView.refreshColors();
        activity.poweredByImageView.applyTint();

        // Update terms & privacy text color / background
        for (int i = 0; i < activity.termsTextContainer.getChildCount(); i++) {
            // Only ThemeTextView children are refreshed; other children keep their colours.
            View child = activity.termsTextContainer.getChildAt(i);
            if (child instanceof ThemeTextView) ((ThemeTextView) child).refreshColors();
        }
    }

    // Returns the value of the first "name=value" entry that contains the key, or "" if none does
    public static String getParamValue(AppLauncherActivity activity, String key, String[] params) {
        // Matches by substring and returns the text after the first '='. For params
        // {"utm_source=abc"} and key "source", the result is "abc".
        for (String param : params) {
            if (param.contains(key)) {
                return param.split("=")[1];
            }
        }
        return "";
    }

    /**
     * Needs handler and the ButterKnife fields to be set. It wires the pager, the dots, the
     * background switcher and the autoscroll timer.
     */
    public final void setupSplashPages() {
        if (splashSetUp) return;
        splashSetUp = true;

        ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Shows the get-started bar and the dot row, which the signed-in path never reveals.
        themeLinearLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.dots_container).setVisibility(View.VISIBLE);

        // One dot per page. onPageSelected indexes this array by pager position, so it must have
        // as many entries as splashPages.
        final ImageView[] pageDots = {
            (ImageView) findViewById(R.id.screen_dot_0),
            (ImageView) findViewById(R.id.screen_dot_1),
            (ImageView) findViewById(R.id.screen_dot_2),
            (ImageView) findViewById(R.id.screen_dot_3)
        };

        /**
         * Imagery splash background
         */
        ImageSwitcher splashSwitcher = (ImageSwitcher) findViewById(R.id.splash_image_switcher);

        // Crossfades whenever the switcher's image resource changes.
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        splashSwitcher.setInAnimation(fadeIn);
        splashSwitcher.setOutAnimation(fadeOut);

        // Scales from 1.0 to 1.15 around the centre over 9 s and then reverses, forever. Each 9 s
        // repeat swaps the background, so one image zooms in and the next zooms out.
        final ScaleAnimation zoomAnimation = new ScaleAnimation(
                1.0f, 1.15f, 1.0f, 1.15f,
                Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0.5f
        );
        zoomAnimation.setDuration(9000L);
        zoomAnimation.setRepeatCount(Animation.INFINITE);
        zoomAnimation.setRepeatMode(Animation.REVERSE);
        zoomAnimation.setInterpolator(new LinearInterpolator());

        zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Shows the image at the current index when the zoom first starts.
                splashSwitcher.setImageResource(splashBackgrounds[splashImageIndex]);
            }

            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Advances and wraps the index. After index 4 of five images, (4 + 1) % 5 = 0
                // shows the first image again.
                splashImageIndex = (splashImageIndex + 1) % splashBackgrounds.length;
                splashSwitcher.setImageResource(splashBackgrounds[splashImageIndex]);
            }
        });

        // ImageSwitcher will dynamically create ImageView instances when animating...
        // Hence, we register this factory implementation which constructs custom ImageViews
        splashSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // Each generated view fills the switcher with centre-crop scaling, so images of
                // any shape cover the background.
                ImageView mImageView = new ImageView(getApplicationContext());
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageView.setLayoutParams(new ImageSwitcher.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return mImageView;
            }
        });

        // The zoom is attached to the switcher itself, so both crossfading images scale together.
        splashSwitcher.setAnimation(zoomAnimation);

        // Exactly four pages, matching the four dots and the four texts and images set by
        // applySplashConfig.
        this.splashPages = new View[] {
            new SplashScreenPage(this, 0),
            new SplashScreenPage(this, 1),
            new SplashScreenPage(this, 2),
            new SplashScreenPage(this, 3),
        };

        // One Runnable instance is both posted and removed, so removeCallbacks can cancel a
        // pending advance.
        final Runnable advancer = new OnboardingPageAdvancer(this, mViewPager);

        mViewPager.addOnPageChangeListener(
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                @Override
                public void onPageSelected(int position) {
                    // Swaps the dot images only when the selection really moves, then records the
                    // new index.
                    if (currentPage != position) {
                        pageDots[currentPage].setImageResource(R.drawable.pagination_dot_unselected);
                        pageDots[position].setImageResource(R.drawable.pagination_dot_selected);
                        currentPage = position;
                    }

                    // Reset autoscroll timer
                    handler.removeCallbacks(advancer);
                    // Reposts the advance 3000 ms after every selection, whether from a swipe or
                    // from autoscroll, so a manual swipe restarts the countdown.
                    if (position < 4) {
                        handler.postDelayed(advancer, APP_RUNNING_SLIDER_INTERVAL);
                    }
                }
                @Override
                public void onPageScrollStateChanged(int state) {}
            }
        );

        // Sets the first background right away, before the zoom listener's start callback sets it
        // again.
        splashSwitcher.setImageResource(splashBackgrounds[0]);
        mViewPager.setAdapter(new SplashPagerAdapter(this.splashPages));

        themeLinearLayout.setOnClickListener(new GetStartedClickListener(this));

        // Swap in a scroller with a custom page-change duration
        Interpolator sInterpolator = new DecelerateInterpolator();
        try {
            Field mScroller;
            // Reflection on the pager's private scroller field gives page changes a 500 ms
            // decelerating scroll. Any exception is printed and the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            DurationScroller scroller = new DurationScroller(AppLauncherActivity.this, sInterpolator);
            scroller.duration = APP_RUNNING_SLIDER_ANIM_DURATION;
            mScroller.set(mViewPager, scroller);
        }
        catch (Exception e) { e.printStackTrace(); }

        // The first automatic advance waits 5000 ms; later ones use the 3000 ms interval.
        handler.postDelayed(advancer, 5000L);
    }

    /**
     * Fills the terms line with the registered brand name. It is called from onCreate and again
     * from applySplashConfig, so the line follows theme updates; formatting errors are caught and
     * printed.
     */
    public final void updateBrandName() {
        String brandName = ThemeManager.getPreference("registered_brand_name", "Brandex");
        try {
            brandNameContainer.setText(getString(R.string.by_signing_up_you_are_agreeing_to_milo_s, brandName));
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * While the sheet is expanded, back fades the label, terms and next icon over 150 ms and hands
     * off to SplashAnimationListener instead of leaving. In any other state it falls through to
     * the default back action.
     */
    @Override
    public void onBackPressed() {
        if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            AnimatorSet showcaseOutAnim = new AnimatorSet();
            showcaseOutAnim.playTogether(
                ObjectAnimator.ofFloat(themeTextView, View.ALPHA, 1.f, 0.f),
                ObjectAnimator.ofFloat(termsTextContainer, View.ALPHA, 1.f, 0.f),
                ObjectAnimator.ofFloat(imgNextIcon, View.ALPHA, 1.f, 0.f)
            );
            showcaseOutAnim.addListener(new SplashAnimationListener(this));
            showcaseOutAnim.setDuration(150L);
            showcaseOutAnim.start();
        }
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_launcher);

        // Binding must come before any @BindView field is used, including in the theme callback.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.handler = new Handler();

        // applySplashConfig runs only when the theme is applied; a failed theme load leaves the
        // splash texts and tints as they are.
        ThemeManager.loadTheme(
            new ThemeManager.ThemeListener() {
                @Override
                public void onThemeApplied() {
                    applySplashConfig(AppLauncherActivity.this);
                }
                @Override
                public void onThemeFailed() {}
            }
        );

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key's presence alone sets shouldNavigateHome. Only a true value also sends the
            // analytics event and clears the active-notification flag.
            if (extras.get("launched_from_notification") != null) {
                if (extras.getBoolean("launched_from_notification")) {
                    // [BA][ANALYTICS_EVENT][signup_push_notif_click]
                    FenrozaApp.sendAnalyticsEvent("PUSH_NOTIF", "SIGNUP_PUSH_NOTIF_CLICK");
                    SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_PUSH_NOTIF", false);
                    SessionPrefs.editor.commit();
                }
                shouldNavigateHome = true;
            }
        }

        // The Facebook SDK is initialised before the signed-out branch calls LoginManager.
        FacebookSdk.sdkInitialize(getApplicationContext());

        if (SessionPrefs.isLoggedIn()) {

            AppUtils.trackUserIdentity();

            // finish() does not return early, so the rest of this branch and of onCreate still
            // runs after the restart.
            if (!launchHandled) {
                AppRestarter.restart(this);
                finish();
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            }

            ThemeManager.loadFullTheme(null);

            ServiceManager.fenrozaServices.initApp(appVersionCode).enqueue(new AppConfigCallback(this));
            fetchConfig();
            fetchLanguages();
            fetchCommunityMessaging();

            //setting filter to all by default
            SessionPrefs.editor.putString("KEY_USER_FILTER", "ALL");
            // These defaults are written on every signed-in launch and saved with a single commit.
            SessionPrefs.editor.putString("KEY_FEED_EVENT_SWITCH", "COLLEGE_STUDENT");
            SessionPrefs.editor.putString("KEY_FEED_SORT_ORDER", "recent");

            SessionPrefs.editor.commit();

            ServiceManager.fenrozaServices.getUsersCurrentLiveMeetup().enqueue(new ShareLinkResponseHandler(this));
        }
        else {
            // Signed-out path: build the onboarding and sign out of Firebase and Facebook so no
            // earlier session carries over.
            setupSplashPages();

            final FirebaseAuth mAuth = FirebaseAuth.getInstance();
            mAuth.signOut();

            LoginManager.getInstance().logOut();

            ServiceManager.fenrozaServices.initApp(appVersionCode).enqueue(new AppConfigCallback(this));
            fetchConfig();
            fetchLanguages();

            // Wipes all SessionPrefs entries so the signed-out launch starts from empty session
            // values.
            SessionPrefs.preferences.edit().clear().commit();
            if (themeRelativeLayout.getVisibility() == View.VISIBLE) {
                analyticsScreen = "SPLASH_SCREEN";
            }
        }

        // The referrer is requested only until KEY_REFERRAL_READ is true.
        Boolean referralRead = (Boolean) PreferenceStore.getPreference("KEY_REFERRAL_READ", "BOOLEAN");
        if (!referralRead) {
            com.android.installreferrer.api.InstallReferrerClient referrerClient =
                    com.android.installreferrer.api.InstallReferrerClient.newBuilder(this).build();
            installReferrerClient = referrerClient;
            InstallReferrerListener referrerHandler = new InstallReferrerListener(this);

            // Connect to the Play Store install referrer service. The handler receives 0 when the
            // client is ready, 3 when it is already connecting or closed, 1 when binding fails, and
            // 2 when the store's service is absent or too old.
            referrerClient.startConnection(referrerHandler);
        }

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        com.google.android.gms.analytics.Tracker mTracker = ((FenrozaApp) getApplication()).getTracker();

        // Wraps the current default handler only if it isn't already a reporter, so repeated
        // launches don't stack reporters.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof com.google.android.gms.analytics.ExceptionReporter)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new com.google.android.gms.analytics.ExceptionReporter(
                            mTracker,
                            Thread.getDefaultUncaughtExceptionHandler(),
                            getApplicationContext()
                    )
            );
        }

        // Runs a low-power location check unless AppRestarter.R() returns true.
        if (!AppRestarter.R()) {
            locationPriority = "LOW_POWER_ACCURACY";
            checkLocationEnabled(true);
        }

        // The sheet starts hidden; BottomSheetListener fades the showcase views as it moves.
        this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        BottomSheetListener bottomSheetListener = new BottomSheetListener();
        this.bottomSheetBehavior.setBottomSheetCallback(bottomSheetListener);

        updateBrandName();

        // Apply terms text link
        this.tvTerms.setOnClickListener(new AppLauncherTermsListener(this));
        this.tvPrivacy.setOnClickListener(new AppLauncherPrivacyListener(this));
        this.poweredByContainer.setOnClickListener(new PoweredBySignUpListener(this));
        this.languageLl.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectLanguageDialog.show2(AppLauncherActivity.this, languages, true, new AppLauncherLanguageListener(AppLauncherActivity.this));
                }
            }
        );

        // Shows the language name in that language itself, for example "fr" gives "français".
        Locale appLocale = new Locale(AppLanguageManager.getAppLanguage());
        defLang.setText(appLocale.getDisplayLanguage(appLocale));
        // Requests community messaging again when a referral code is stored.
        if (!TextUtils.isEmpty(PreferenceStore.getReferralCode())) fetchCommunityMessaging();
    }

    @Override
    public void onStop() {
        // Reports a possible drop-off on every stop, tagged with analyticsScreen, which may be
        // null.
        super.onStop();
        // BA event to track new user drop out(s)
        AppUtils.onNewUserDrop(this, "LOGIN", this.analyticsScreen);
    }

    /**
     * Asks for strings in the current app language and the stored referral code, and saves them
     * only when the status check passes.
     */
    public final void fetchCommunityMessaging() {
        String lang = AppLanguageManager.getAppLanguage();
        ServiceManager.fenrozaServices.getCommunityMessaging(lang, PreferenceStore.getReferralCode()).enqueue(
                new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object object, Response response) {
                        JsonElement apiResponse = (JsonElement) object;
                        JsonObject object1 = apiResponse.getAsJsonObject();
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            SessionPrefs.saveLocalizedStrings(object1);
                        }
                    }
                }
        );
    }

    /**
     * Signed-in users and offline devices skip the language request. One language hides the picker
     * and applies that language directly; more than one shows the picker.
     */
    public final void fetchLanguages() {
        boolean hasLoggedInUser = SessionPrefs.isLoggedIn();
        if (hasLoggedInUser) return;

        if (ServiceManager.isNetworkConnected(this)) {
            ServiceManager.fenrozaServices.getLanguage(PreferenceStore.getReferralCode()).enqueue(
                new ThemeCallback() {
                    @Override
                    public void handleSuccess(Object object, Response response) {
                        JsonElement apiResponse = (JsonElement) object;
                        JsonObject object1 = apiResponse.getAsJsonObject();
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            languages = object1.getAsJsonArray("languages");
                            if (languages != null) {
                                if (languages.size() == 1) {
                                    JsonObject languageJo = languages.get(0).getAsJsonObject();
                                    languageLl.setVisibility(View.GONE);
                                    ThemeManager.setMinimalThemeUpdated(false);
                                    final String languageCode = languageJo.getAsJsonPrimitive("language_code").getAsString();
                                    // `this` here is the ThemeCallback, whose activity field gives
                                    // the listener its way back to this screen.
                                    AppLanguageManager.setAppLanguage(AppLauncherActivity.this, languageCode, new AppLauncherThemeListener(this));
                                }
                                else if (languages.size() > 1) {
                                    languageLl.setVisibility(View.VISIBLE);
                                    // If the app has been restarted after a language change, don't open the dialog. If not, then the dialog will be shown.
                                    if (!PreferenceStore.preferences.getBoolean("KEY_APP_RESTART_AFTER_LANG_CHANGE", false)) {
                                        // Opens the picker automatically unless the app was just
                                        // restarted after a language change.
                                        languageLl.performClick();
                                    }
                                    // Clears the flag after the check, so it suppresses the
                                    // automatic dialog only once.
                                    PreferenceStore.editor.putBoolean("KEY_APP_RESTART_AFTER_LANG_CHANGE", false).commit();
                                }
                            }
                        }
                    }
                }
            );
        }
    }

    /**
     * The language-list callback. It carries this activity, so the theme listener made from it
     * re-applies the splash config once a single language has been applied.
     */
    public class ThemeCallback extends ResponseCallback {
        public final AppLauncherActivity activity = AppLauncherActivity.this;
    }

    /**
     * Serves the pre-built views. instantiateItem adds the stored view and destroyItem removes it,
     * so each view has one parent at a time.
     */
    public class SplashPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        public View[] pages;

        public SplashPagerAdapter(View[] pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages[position];
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public final void fetchConfig() {
        // On failure both login options are enabled, and NoConnectionActivity opens on top when
        // the device is offline.
        ServiceManager.fenrozaServices.getConfig(PreferenceStore.getReferralCode()).enqueue(new ResponseCallback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                // Fall back to showing all login options
                showPhoneLogin = true;
                showEmailLogin = true;

                if (!ServiceManager.isNetworkConnected(AppLauncherActivity.this)) {
                    AppLauncherActivity.this.startActivity(
                        new Intent(AppLauncherActivity.this, NoConnectionActivity.class)
                    );
                }
            }

            @Override
            public void handleSuccess(Object object, Response response) {
                JsonElement apiResponse = (JsonElement) object;
                JsonObject object1 = apiResponse.getAsJsonObject();
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    // Reset before counting so repeated calls don't pile up. For
                    // ["phone_number","EMAIL","google"], the loop sets phone and email true and
                    // the count to 3, because matching ignores case.
                    loginOptionCount = 0;

                    JsonArray loginOptions = object1.getAsJsonArray("login_options");

                    boolean showPhone = false;
                    boolean showEmail = false;
                    for (int i = 0; i < loginOptions.size(); i++) {
                        if (loginOptions.get(i).getAsString().equalsIgnoreCase("phone_number")) {
                            showPhone = true;
                        }
                        else if (loginOptions.get(i).getAsString().equalsIgnoreCase("email")) {
                            showEmail = true;
                        }
                        loginOptionCount++;
                    }

                    showPhoneLogin = showPhone;
                    showEmailLogin = showEmail;

                    phoneAuthMode = object1.getAsJsonPrimitive("phone_auth").getAsString();
                }

                // User prefs are saved from the response whether or not the status check passed.
                AppUtils.saveUserPrefs(object1);

                if ((boolean) AppUtils.getPref("show_powered_by_fenroza", false)) {
                    poweredByContainer.setVisibility(View.VISIBLE);
                }
                else poweredByContainer.setVisibility(View.GONE);

                if (!SessionPrefs.isLoggedIn()) {
                    // Signed-out users of an invite-only setup who haven't passed the invite check
                    // are sent to InviteCodeActivity, and this activity finishes.
                    boolean enableInviteOnlyAccess = AppUtils.prefs.getBoolean("enable_invite_only_access", false);
                    if (enableInviteOnlyAccess && !PreferenceStore.preferences.getBoolean("KEY_INVITE_ONLY_CHECK_PASS", false)) {
                        startActivity(new Intent(AppLauncherActivity.this, InviteCodeActivity.class));
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Fades the showcase views as the sheet moves and changes the label after the sheet leaves the
     * expanded state.
     */
    public class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {
        public int lastState;
        public float lastOffset = 1f;

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            // Offsets below zero, between collapsed and hidden, are folded to positive values so
            // one fade rule covers both ranges.
            slideOffset = Math.abs(slideOffset);

            if (Float.isNaN(slideOffset)) return;

            // While the offset shrinks, the three views fade together; at offset 0.6 their alpha
            // is 0.4. While it grows, only the label's alpha follows the offset.
            if (lastOffset > slideOffset) {

                float alpha = (1 - slideOffset);
                themeTextView.setAlpha(alpha);
                imgNextIcon.setAlpha(alpha);
                termsTextContainer.setAlpha(alpha);

            }
            else themeTextView.setAlpha(slideOffset);

            lastOffset = slideOffset;
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            // Restores the label fully once the sheet is hidden.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                themeTextView.setAlpha(1);
            }

            // Compares with the previous state, so the label text and icon change on the first
            // transition out of the expanded state.
            if (lastState == BottomSheetBehavior.STATE_EXPANDED) {
                themeTextView.setText(R.string.splash_get_glynking);
                imgNextIcon.setVisibility(View.GONE);
                imgNextIcon.setAlpha(0);
            }

            lastState = newState;
        }
    }

    /**
     * Delay in ms between automatic page advances after the first.
     */
    private static final int APP_RUNNING_SLIDER_INTERVAL = 3000;
    /**
     * Length in ms of each pager page-change scroll, set through the swapped-in scroller.
     */
    private static final int APP_RUNNING_SLIDER_ANIM_DURATION = 500;
}
