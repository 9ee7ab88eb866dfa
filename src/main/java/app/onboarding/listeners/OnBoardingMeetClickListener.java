package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.onboarding.OnBoardingQuestionsActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * {@link OnBoardingQuestionsActivity} click listener
 */
public class OnBoardingMeetClickListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final OnBoardingQuestionsActivity activity;

    public OnBoardingMeetClickListener(final OnBoardingQuestionsActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends one analytics event per click, tagged FENROZA_INTRO and CLICK_MEET. The cast requires
     * the activity's application to be the app class that exposes getTracker().
     */
    @Override
    public void onClick(View v) {
        Tracker tracker = ((FenrozaApp) activity.getApplication()).getTracker();
        HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
        builder.set("&ec", "FENROZA_INTRO");
        builder.set("&ea", "CLICK_MEET");
        tracker.send(builder.build());
    }
}
