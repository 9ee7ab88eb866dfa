/*
 * Of the four animator callbacks, only the start one acts, and it needs no timing beyond the
 * animator's own start.
 */
package app.onboarding.listeners;

import android.animation.Animator;
import android.view.View;

import com.fenroza.app.features.onboarding.FenrozaIntroActivity;

/**
 * Last link of the intro chain: the share section is shown when its fade-in starts.
 */
public class IntroShareAnimatorListener implements Animator.AnimatorListener {

    public final FenrozaIntroActivity activity;
    public final View view;

    public IntroShareAnimatorListener(FenrozaIntroActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Made visible at the start so that the whole fade, from its first frame, is drawn on
        // screen.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * End, cancel and repeat leave the view alone, so a cancelled fade still leaves the section
     * visible.
     */
    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
