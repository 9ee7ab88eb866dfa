/*
 * Retrofit callback that marks a feed post's cached JSON as having notifications on once the
 * request succeeds.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

import app.common.api.ResponseCallback;

import retrofit2.Response;

public class PostNotificationCallback extends ResponseCallback {
    public final FeedPostCardNew postCard;

    public PostNotificationCallback(FeedPostCardNew postCard) {
        this.postCard = postCard;
    }

    @Override
    public void handleSuccess(Object response, Response retrofitResponse) {
        // Sets the flag on every handleSuccess call without checking the response body, so the
        // card's local data changes even if the server reports a failed status.
        this.postCard.postData.addProperty("is_notification_on", Boolean.valueOf(true));
    }
}
