/*
 * Handles a successful follow response for a BiggerNewsCard: it sets the card's isTopPost to true,
 * then has the card class update its menu visibility and post a feed refresh event.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class BiggerNewsFollowCallback extends ResponseCallback {
	public final BiggerNewsCard card;

	public BiggerNewsFollowCallback(BiggerNewsCard card) {
		this.card = card;
	}

	@Override
	public void handleSuccess(Object response, Response r) {
		JsonElement apiResponse = (JsonElement) response;
		card.isTopPost = true;
		BiggerNewsCard.updateMenuVisibility(card);
		BiggerNewsCard.postFeedRefreshEvent(card);
	}
}
