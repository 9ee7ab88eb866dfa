/*
 * Handles a successful notify-off response for a post card by writing is_notification_on as false
 * into its post JSON, which replaces any value already stored.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class PostNotifyOffCallback extends ResponseCallback {
	public final FeedPostCardNew post;

	public PostNotifyOffCallback(FeedPostCardNew post) {
		this.post = post;
	}

	@Override
	public void handleSuccess(Object response, Response r) {
		JsonElement apiResponse = (JsonElement) response;
		post.postData.addProperty("is_notification_on", Boolean.FALSE);
	}
}
