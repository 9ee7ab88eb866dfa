/*
 * Copies a match-percentage reply into a people card's JSON data and asks the card to refresh. On
 * a passing status, percentage_match is stored as calculated_percentage_match and the topic object
 * as percentage_match_topic, with JsonNull used when the reply has no topic.
 */
package app.discover.listeners;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.fenroza.app.features.peoplediscovery.FeedPeopleCard;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class FeedPeopleCallback extends ResponseCallback {

	public final FeedPeopleCard card;
	public final JsonObject data;

	public FeedPeopleCallback(FeedPeopleCard card, JsonObject data) {
		this.card = card;
		this.data = data;
	}

	@Override
	public void handleSuccess(Object resp, Response response) {
		JsonElement res = (JsonElement) resp;
		JsonObject json = res.getAsJsonObject();
		if (ServiceManager.isStatusPass(res, response)) {
			JsonElement topic = json.getAsJsonObject("topic");
			// Expects percentage_match to be present as a number in the reply.
			data.addProperty("calculated_percentage_match", json.get("percentage_match").getAsFloat());
			// A missing topic is stored as an explicit JsonNull, so the key exists after every
			// passing reply.
			data.add("percentage_match_topic", topic == null ? JsonNull.INSTANCE : topic);
			card.refreshMatchPercentage();
		}
	}
}
