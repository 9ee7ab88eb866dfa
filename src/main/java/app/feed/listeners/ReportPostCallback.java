/*
 * Response callback for reporting a video post. It confirms the report with a long toast once
 * ServiceManager accepts the response.
 */
package app.feed.listeners;

import android.widget.Toast;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class ReportPostCallback extends ResponseCallback {
    public final FeedVideoCard card;

    public ReportPostCallback(FeedVideoCard feedVideoCard) {
        this.card = feedVideoCard;
    }

    @Override
    public void onSuccess(Object obj, Response response) {
        if (ServiceManager.isStatusPass((com.google.gson.JsonElement) obj, response)) {
            // The toast is shown only when the status passes.
            Toast toast = Toast.makeText(this.card.context, "Post reported for moderation", Toast.LENGTH_LONG);
            // LENGTH_LONG keeps this message up longer than the short toasts used by the other
            // callbacks here.
            toast.show();
        }
    }
}
