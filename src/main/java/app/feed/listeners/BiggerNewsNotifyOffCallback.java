/*
 * Handles a successful notify-off response for a BiggerNewsCard by writing is_notification_on as
 * false into the card's post JSON, which replaces any value already stored under that key.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class BiggerNewsNotifyOffCallback extends ResponseCallback {
	public final BiggerNewsCard card;

	public BiggerNewsNotifyOffCallback(BiggerNewsCard card) {
		this.card = card;
	}

	@Override
	public void handleSuccess(Object response, Response r) {
		JsonElement apiResponse = (JsonElement) response;
		card.post.addProperty("is_notification_on", Boolean.FALSE);
	}
}
