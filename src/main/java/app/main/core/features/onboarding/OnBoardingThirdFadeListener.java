package app.main.core.features.onboarding;

import android.animation.Animator;
import android.view.View;

import com.fenroza.app.features.onboarding.OnBoardingQuestionsActivity;

/**
 * Shows its welcome message when the message's fade-in starts, since the fade begins from alpha 0
 * on an invisible view.
 */
public class OnBoardingThirdFadeListener implements Animator.AnimatorListener {

    public final OnBoardingQuestionsActivity activity;
    public final View view;

    public OnBoardingThirdFadeListener(OnBoardingQuestionsActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
