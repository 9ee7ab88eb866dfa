/*
 * Starts the onboarding intro animation on click by calling the activity's animateIntro with true;
 * what the flag means is decided in that method.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.OnBoardingQuestionsActivity;

/**
 * {@link OnBoardingQuestionsActivity} click listener
 */
public class OnBoardingQuestionsClickListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final OnBoardingQuestionsActivity activity;

    public OnBoardingQuestionsClickListener(final OnBoardingQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.animateIntro(true);
    }
}
