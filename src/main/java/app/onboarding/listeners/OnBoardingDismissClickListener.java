/*
 * On click, hides the activity's next button and a given view, then starts the activity's building
 * network step.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.OnBoardingQuestionsActivity;

/**
 * {@link OnBoardingQuestionsActivity} click listener
 */
public class OnBoardingDismissClickListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final OnBoardingQuestionsActivity activity;
    /**
     * The view hidden on click; the creator passes it in, and it need not be the view that
     * receives the click.
     */
    public final View clickedView;

    public OnBoardingDismissClickListener(final OnBoardingQuestionsActivity activity, final View clickedView) {
        this.activity = activity;
        this.clickedView = clickedView;
    }

    @Override
    public void onClick(View v) {
        // Both views are hidden before showBuildingNetwork runs, so that step starts with them
        // already gone.
        activity.nextButton.setVisibility(View.GONE);
        clickedView.setVisibility(View.GONE);
        activity.showBuildingNetwork();
    }
}
