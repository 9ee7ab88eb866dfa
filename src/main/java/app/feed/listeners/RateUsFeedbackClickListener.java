/*
 * Sends the CLICKED_FEEDBACK_CARD analytics event under RATE_US_CARD on every click. The card
 * passed to the constructor is not stored.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;

public class RateUsFeedbackClickListener implements View.OnClickListener {

    public RateUsFeedbackClickListener(FeedRateUsCardView card) {
    }

    @Override
    public void onClick(View v) {
        FenrozaApp.sendAnalyticsEvent("RATE_US_CARD", "CLICKED_FEEDBACK_CARD");
    }
}
