/*
 * Handles a successful notify-on response for a smaller news card by calling
 * setNotificationOn(true) on the card's post, keeping the local flag in step.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class SmallerNewsNotifyOnCallback extends ResponseCallback {
	public final SmallerNewsCard card;

	public SmallerNewsNotifyOnCallback(SmallerNewsCard card) {
		this.card = card;
	}

	@Override
	public void handleSuccess(Object response, Response r) {
		JsonElement apiResponse = (JsonElement) response;
		card.post.setNotificationOn(true);
	}
}
