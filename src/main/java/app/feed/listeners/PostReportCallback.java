/*
 * Confirms to the user that a post was reported when the report request's reply passes the status
 * check.
 */
package app.feed.listeners;

import android.widget.Toast;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

public class PostReportCallback extends ResponseCallback {
    public final FeedPostCardNew card;

    public PostReportCallback(FeedPostCardNew card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object reportResponse, Response resp) {
        // The reply is cast to JsonElement. A failed status shows nothing, and a pass shows a long
        // toast.
        if (ServiceManager.isStatusPass((JsonElement) reportResponse, resp)) {
            Toast.makeText(card.getContext(), "Post reported for moderation", Toast.LENGTH_LONG).show();
        }
    }
}
