/*
 * Handles a successful unfollow response for a BiggerNewsCard: it sets the card's isTopPost to
 * false, then has the card class update its menu visibility and post a feed refresh event.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class BiggerNewsUnfollowCallback extends ResponseCallback {
	public final BiggerNewsCard card;

	public BiggerNewsUnfollowCallback(BiggerNewsCard card) {
		this.card = card;
	}

	@Override
	public void handleSuccess(Object response, Response r) {
		JsonElement apiResponse = (JsonElement) response;
		card.isTopPost = false;
		BiggerNewsCard.updateMenuVisibility(card);
		BiggerNewsCard.postFeedRefreshEvent(card);
	}
}
