/*
 * Email step of login: the activity hosts EnterEmailFragment in the email_frag container and acts
 * as its LoaderView. Through setActionEnabled and setLoading the fragment drives the shared
 * get-code button, and it hands over with onComplete. onComplete reads the typed address from the
 * fragment, checks the network, and calls sendOtpToEmail with that address and the stored referral
 * code, passing the reply to EmailLoginCallback. onCreate also sets up fade and shared-element
 * transitions, tints the icon background with the theme colour, and leaves the button disabled
 * until the fragment reports typing.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.login.handlers.EmailLoginCallback;
import app.login.handlers.LoaderView;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.util.ThemeManager;
import app.util.AppUtils;
import app.util.PreferenceStore;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class EmailLoginActivity extends BaseLocationActivity implements LoaderView {
    public static final int FLAG_NONE = 0x0;

    @BindView(R.id.email_frag)
    public FrameLayout emailFrag;

    @BindView(R.id.back_button)
    public ImageView backButton;

    @BindView(R.id.get_code_btn)
    public ThemeLinearLayout getCodeBtn;

    @BindView(R.id.get_code_text)
    public ThemeTextView getCodeText;

    @BindView(R.id.fenroza_loader)
    public ProgressBar fenrozaLoaderView;

    @BindView(R.id.app_icon)
    public CircularImageView appIcon;

    @BindView(R.id.app_icon_bg)
    public CircularImageView appIconbg;

    public EnterEmailFragment emailEntryFragment;
    public EnterOtpFragment otpFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set. The icon image is loaded further down only when this
        // value is non-empty.
        String mainImageUrl = ThemeManager.getPreference("KEY_MAIN_IMAGE", "");

        setContentView(R.layout.activity_email_login);

        ButterKnife.bind(this, getWindow().getDecorView());

        // One Fade serves for both enter and exit. The status bar and navigation bar backgrounds
        // are excluded, so they stay visible while the content fades.
        Transition transition = new Fade();
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        transition.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setExitTransition(transition);
        getWindow().setEnterTransition(transition);

        Window window = getWindow();
        // Shared elements move into place over 250 ms, slowing at the end on entry and speeding up
        // on return.
        ChangeBounds enterTransition = new ChangeBounds();
        enterTransition.setInterpolator(new DecelerateInterpolator());
        enterTransition.setDuration(250);
        window.setSharedElementEnterTransition(enterTransition);

        Window exitWindow = getWindow();
        ChangeBounds exitTransition = new ChangeBounds();
        exitTransition.setInterpolator(new AccelerateInterpolator());
        exitTransition.setDuration(250);
        exitWindow.setSharedElementReturnTransition(exitTransition);

        if (!TextUtils.isEmpty(mainImageUrl))
            AppUtils.loadImageSimple(appIcon, mainImageUrl);

        // The fragment is added only on first creation. After a recreate the fragment manager
        // restores it, and emailEntryFragment is looked up from the container.
        if (savedInstanceState == null) {
            emailEntryFragment = new EnterEmailFragment();
            FragmentManager fragmentManager = (FragmentManager) getSupportFragmentManager();
            // Throws NullPointerException instead of continuing if no fragment manager is
            // available.
            Objects.requireNonNull(fragmentManager);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.email_frag, emailEntryFragment);
            fragmentTransaction.commit();
        } else {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.email_frag);
            // If the container holds some other fragment, emailEntryFragment stays null and
            // onComplete sends an empty address.
            if (restored instanceof EnterEmailFragment) emailEntryFragment = (EnterEmailFragment) restored;
        }

        // The intent must carry extras, because bundle is dereferenced below without a null check.
        Bundle bundle = getIntent().getExtras();

        // The background of app_icon_bg must be a GradientDrawable or this cast throws. The
        // background and the image are both tinted with the main theme colour.
        GradientDrawable bgImage = (GradientDrawable) appIconbg.getBackground();
        bgImage.setColor(ThemeManager.getMainThemeColor().intValue());
        appIconbg.setColorFilter(ThemeManager.getMainThemeColor().intValue(), PorterDuff.Mode.SRC_IN);


        // When reached through login options, the back and get-code buttons wait for
        // onEnterAnimationComplete to fade in; otherwise they fade in right away.
        if (!bundle.getBoolean("THROUGH_LOGIN_OPTIONS", false)) {
            backButton.animate().alpha(1f);
            getCodeBtn.animate().alpha(1f);
        }
        // Stays disabled until EnterEmailFragment's text watcher calls setActionEnabled(true).
        getCodeBtn.setEnabled(false);
        getCodeBtn.setClickable(false);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AppUtils.tintProgressBar(this, fenrozaLoaderView);

        final View rootView = findViewById(R.id.root_view_email_activity);
        final BooleanCallback callback = new BooleanCallback() {
            @Override
            public void onResult(boolean isKeyboardShowing) {
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView, callback));
    }

    @Override
    public void onBackPressed() {
        // While isInitialized is true, back only hides the keyboard and the activity stays open.
        if (isInitialized) hideKeyboard();
        else super.onBackPressed();
    }

    @Override
    public void onEnterAnimationComplete() {
        backButton.animate().alpha(1f);
        getCodeBtn.animate().alpha(1f);
    }

    @Override
    public void setActionEnabled(boolean value) {

        // Both branches tint the existing background drawable in place with SRC_IN and set it
        // again, so the button keeps its shape and only its colour changes. Enabled uses the theme
        // CTA colours; disabled uses white text on the disabled_action colour.
        if (value) {
            getCodeText.setTextColor(ThemeManager.getPriCtaLabelColor().intValue());
            Drawable drawable = getCodeBtn.getBackground();
            drawable.setColorFilter(ThemeManager.getPriCtaBgrColor().intValue(), PorterDuff.Mode.SRC_IN);
            getCodeBtn.setBackground(drawable);
            getCodeBtn.setEnabled(true);
            getCodeBtn.setClickable(true);
        } else {
            getCodeText.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable drawable = getCodeBtn.getBackground();
            drawable.setColorFilter(getResources().getColor(R.color.disabled_action), PorterDuff.Mode.SRC_IN);
            getCodeBtn.setBackground(drawable);
            getCodeBtn.setEnabled(false);
            getCodeBtn.setClickable(false);
        }
    }

    @Override
    public void setLoading(boolean value) {
        // The text and the progress bar swap visibility, so only one of them shows at a time.
        getCodeText.setVisibility(value ? View.GONE : View.VISIBLE);
        fenrozaLoaderView.setVisibility(value ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onComplete() {
        // Loading is shown before the network check. With no connection it is undone, the button
        // is re-enabled and no request is made. The address is not checked again here, because
        // EnterEmailFragment validates it before calling.
        String emailId = emailEntryFragment != null ? emailEntryFragment.emailId.getText().toString() : "";

        setLoading(true);
        if (!ServiceManager.isNetworkConnected(this)) {
            showToast("Something went wrong");
            setActionEnabled(true);
            setLoading(false);
            return;
        }
        AppUtils.logEvent("Entered Email");
        ServiceManager.fenrozaServices.sendOtpToEmail(emailId, PreferenceStore.getReferralCode()).enqueue(new EmailLoginCallback(this));
    }

    public final void showToast(String content) {
        // Any exception here, for example when getView() returns null as it can for plain text
        // toasts on newer Android, falls back to FenrozaApp.showLongToast and is recorded to
        // Crashlytics.
        try {
            Toast toast = Toast.makeText(this, content, Toast.LENGTH_LONG);
            TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
            if (textView != null) textView.setGravity(Gravity.CENTER);
            toast.show();
        } catch (Exception exception) {
            FenrozaApp.showLongToast(this, content);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }
}
