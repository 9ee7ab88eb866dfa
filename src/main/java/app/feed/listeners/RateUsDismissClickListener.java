/*
 * Handles the rate-us card's "no" choice by logging the analytics event and hiding the card.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;

public class RateUsDismissClickListener implements View.OnClickListener {
    public final FeedRateUsCardView card;

    public RateUsDismissClickListener(FeedRateUsCardView card) {
        this.card = card;
    }

    @Override public void onClick(View v) {
        FenrozaApp.sendAnalyticsEvent("RATE_US_CARD", "FEEDBACK_NO");
        // Only visibility changes here, and no preference is written.
        card.parentLayout.setVisibility(View.GONE);
    }
}
