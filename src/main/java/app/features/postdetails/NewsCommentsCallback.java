/*
 * Handles the news comments response: when the status passes, hands the post_comments array, the
 * post id and the activity to the comments card to render.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class NewsCommentsCallback extends ResponseCallback {
    public final NewsDetailsActivity activity;

    public NewsCommentsCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        JsonElement body = (JsonElement) result;
        JsonObject parent = body.getAsJsonObject();
        // A failed status returns early and leaves whatever the comments card already shows.
        if (!ServiceManager.isStatusPass(body, response)) {
            return;
        }

        JsonArray comments = parent.getAsJsonArray("post_comments");
        activity.newsCommentsCard.bind(comments, activity.postId, activity);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures get only the base class handling, and the comments card is not touched.
        super.onFailure(call, t);
    }
}
