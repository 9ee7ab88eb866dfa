/*
 * Handles the feedback button on the rate-us card by logging a FEEDBACK_YES analytics event and
 * then starting UserFeedbackActivity from the card's context.
 */
package app.feed.listeners;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.activity.UserFeedbackActivity;
import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;

public class FeedbackClick implements View.OnClickListener {
	public final FeedRateUsCardView card;

	public FeedbackClick(FeedRateUsCardView card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		FenrozaApp.sendAnalyticsEvent("RATE_US_CARD", "FEEDBACK_YES");
		Intent i = new Intent(card.getContext(), UserFeedbackActivity.class);
		card.getContext().startActivity(i);
	}
}
