/*
 * Handles the "yes" answer to the rating prompt. It logs a RATED_YES event, opens the store URL
 * with an ACTION_VIEW intent, and then reports to the backend that the app was rated; the reply
 * body is not used.
 */
package app.feed.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class RateUsYesClick implements View.OnClickListener {
	public final FeedRateUsCardView card;

	public RateUsYesClick(FeedRateUsCardView card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		FenrozaApp.sendAnalyticsEvent("RATE_US_CARD", "RATED_YES");
		// The URL field is reached through null cast to PlayStoreConstants. Java resolves a field
		// access made this way by its static type alone, so the line works only while playStoreUrl
		// is a static field.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(((ServiceManager.PlayStoreConstants) null).playStoreUrl));
		card.getContext().startActivity(i);

		// mark done in backend
		ServiceManager.fenrozaServices.setRatedApp().enqueue(new ResponseCallback() {
			@Override
			public void handleSuccess(Object response, Response r) {
				JsonElement apiResponse = (JsonElement) response;
			}
		});
	}
}
