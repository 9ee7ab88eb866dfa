/*
 * Shows a dialog that cannot be cancelled, greeting the signed-in user by first name, and records
 * in preferences that it has been shown. Building it binds the views, writes the flag, and posts a
 * fade-in sequence to the container so it runs after layout. animateIn is the shared step for that
 * sequence: it slides a view 20 pixels up into place while fading it to full opacity over 200 ms,
 * and hands the popup, view and callback to an animator listener. The OK button dismisses the
 * dialog.
 */
package com.fenroza.app.features.admincontrol.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.welcome.animation.FadeInSequenceRunnable;
import app.ui.welcome.animation.PopupAnimatorListener;
import app.util.SessionPrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

public class WelcomePopup extends Dialog implements View.OnClickListener {

    @BindView(R.id.textview_welcome_text)
    public TextView welcomeText;
    @BindView(R.id.okay_gotit_header)
    public TextView headerTextView;
    @BindView(R.id.okay_gotit_text)
    public TextView infoTextView;
    @BindView(R.id.textview_guide)
    public TextView guideTextView;
    @BindView(R.id.okay_gotit_ok)
    public ThemeTextView okGotIt;
    @BindView(R.id.lottieanimationview_tick)
    public LottieAnimationView tickAnimation;
    @BindView(R.id.linearlayout_container)
    public LinearLayout container;
    public Handler handler;

    public WelcomePopup(Context context) {
        super(context);
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_welcome);
        // Binding must follow setContentView, since the views are looked up in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The user map must have a "first_name" entry, otherwise toString on null throws.
        welcomeText.setText(getContext().getString(R.string.welcome) + " " + SessionPrefs.getUserMap().get("first_name").toString());
        // commit writes synchronously, so the flag is saved as soon as the dialog is built, even
        // if it is never shown.
        SessionPrefs.editor.putBoolean("WELCOME_POPUP_SHOWN", true).commit();
        handler = new Handler();
        // Posting to the container delays the sequence until the container has been attached and
        // laid out.
        container.post(new FadeInSequenceRunnable(this));
        okGotIt.setOnClickListener(this);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void animateIn(WelcomePopup popup, View view, AnimationEndListener listener) {
        // Translation is in pixels; alpha animates up to 1 from its current value, so a view fades
        // only if it started below full opacity.
        view.setTranslationY(20);
        view.animate().setDuration(200L).translationY(0).alpha(1.f).setListener(new PopupAnimatorListener(popup, view, listener));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.okay_gotit_ok:
                dismiss();
                break;
        }
    }


    /**
     * Passed through animateIn to the animator listener.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
