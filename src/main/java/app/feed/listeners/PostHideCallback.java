/*
 * After a hide-post request returns, it shows a "Post hidden" toast on the card's context only
 * when ServiceManager.isStatusPass accepts the JSON body and the response. In every other case it
 * does nothing.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class PostHideCallback extends ResponseCallback {
	public final FeedPostCardNew post;

	public PostHideCallback(FeedPostCardNew post) {
		this.post = post;
	}

	@Override
	public void handleSuccess(Object response, Response r) {
		JsonElement apiResponse = (JsonElement) response;
		if (ServiceManager.isStatusPass(apiResponse, r)) {
			FenrozaApp.showToast(post.getContext(), "Post hidden");
		}
	}
}
