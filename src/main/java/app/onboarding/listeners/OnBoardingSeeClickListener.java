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
public class OnBoardingSeeClickListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final OnBoardingQuestionsActivity activity;

    public OnBoardingSeeClickListener(final OnBoardingQuestionsActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends one analytics event per click, tagged FENROZA_INTRO and CLICK_SEE. The cast requires the
     * application to be the app class that exposes getTracker().
     */
    @Override
    public void onClick(View v) {
        Tracker tracker = ((FenrozaApp) activity.getApplication()).getTracker();
        HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
        builder.set("&ec", "FENROZA_INTRO");
        builder.set("&ea", "CLICK_SEE");
        tracker.send(builder.build());
    }
}
