/*
 * Records in the video card's post JSON that notifications are on by setting is_notification_on to
 * true; the response body is not read.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;

import retrofit2.Response;

public class VideoNotifyOnCallback extends ResponseCallback {

    public final FeedVideoCard card;

    public VideoNotifyOnCallback(FeedVideoCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        card.post.addProperty("is_notification_on", true);
    }
}
