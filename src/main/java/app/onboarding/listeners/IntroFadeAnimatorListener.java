/*
 * Chains the intro screen's animations. The given view becomes visible as its animator starts.
 * When that animator ends, a second fade starts on the share layout: alpha goes from 0 to 1 over
 * animationDuration, after transitionDelay, with an accelerate interpolator. The share fade gets
 * its own IntroShareAnimatorListener.
 */
package app.onboarding.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.fenroza.app.features.onboarding.FenrozaIntroActivity;
import com.fenroza.moschool.R;

import app.ui.util.UiHelpers;

public class IntroFadeAnimatorListener implements Animator.AnimatorListener {

    public final FenrozaIntroActivity activity;
    public final View view;

    public IntroFadeAnimatorListener(FenrozaIntroActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }


    @Override
    public void onAnimationStart(Animator animation) {
        // The view is shown at start so that the fade is seen instead of running on a hidden view.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final View viewshare = activity.findViewById(R.id.linearlayout_share_something);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(viewshare, "alpha", 0.0F, 1.0F)
                .setDuration(activity.animationDuration);
        UiHelpers.applyAccelerateInterpolator(fadeIn);
        fadeIn.setStartDelay(activity.transitionDelay);
        fadeIn.addListener(new IntroShareAnimatorListener(activity, viewshare));
        fadeIn.start();
    }

    /**
     * A cancel still starts the share fade, because Animator calls onAnimationEnd after
     * onAnimationCancel.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
