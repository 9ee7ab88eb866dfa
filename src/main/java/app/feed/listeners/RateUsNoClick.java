/*
 * Handles the "no" answer to the rate-us rating prompt by logging a RATED_NO analytics event and
 * hiding the card's whole parent layout, with no backend call.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;

public class RateUsNoClick implements View.OnClickListener {
	public final FeedRateUsCardView card;

	public RateUsNoClick(FeedRateUsCardView card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		FenrozaApp.sendAnalyticsEvent("RATE_US_CARD", "RATED_NO");
		card.parentLayout.setVisibility(View.GONE);
	}
}
