/*
 * Runs one step of the intro screen's fade-in chain. The watched view is made visible as its fade
 * starts. When the fade ends, the second welcome message gets a click listener and its own alpha
 * animation from 0 to 1, using the activity's duration, accelerate interpolator and start delay.
 */
package app.onboarding.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.ui.util.UiHelpers;

import com.fenroza.app.features.onboarding.FenrozaIntroActivity;
import com.fenroza.moschool.R;

/**
 * When this fade ends, welcome_msg_2 fades in, and FenrozaIntroTextFadeInListener carries the chain
 * on to welcome_msg_3.
 */
public class FenrozaIntroFadeInListener implements Animator.AnimatorListener {

    public final FenrozaIntroActivity activity;
    public final View view;

    public FenrozaIntroFadeInListener(FenrozaIntroActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The animator starts alpha at 0, so making the view visible here does not flash it at
        // full opacity.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        View welcomeText2 = activity.findViewById(R.id.welcome_msg_2);
        welcomeText2.setOnClickListener(new FenrozaIntroSeeClickListener(activity));
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(welcomeText2, "alpha", new float[]{0.0f, 1.0f}).setDuration(activity.animationDuration);
        UiHelpers.applyAccelerateInterpolator(objectAnimator);
        // The start delay leaves a pause between one message finishing and the next one starting.
        objectAnimator.setStartDelay(activity.transitionDelay);
        objectAnimator.addListener(new FenrozaIntroTextFadeInListener(activity, welcomeText2));
        objectAnimator.start();
    }

    /**
     * The Android animator also calls onAnimationEnd after a cancel, so the next step still starts
     * even though this method does nothing.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
