package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import c.q.d.q_2;

import retrofit2.Response;

public class PostNotifyOffCallback extends ResponseCallback {
	public final FeedPostCardNew post;

	public PostNotifyOffCallback(FeedPostCardNew post) {
		this.post = post;
	}

	/**
	 * Writes false under is_notification_on in the post data; no view update here.
	 */
	@Override
	public void handleSuccess(Object response, Response r) {
		q_2 apiResponse = (q_2) response;
		post.postData.l("is_notification_on", Boolean.FALSE);
	}
}
