package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.onboarding.FenrozaIntroActivity;

/**
 * Records the meet click for analytics only; the activity argument is not kept.
 */
public class IntroMeetClickListener implements View.OnClickListener {

    public IntroMeetClickListener(FenrozaIntroActivity activity) {
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        FenrozaApp.sendAnalyticsEvent("FENROZA_INTRO", "CLICK_MEET");
    }
}
