/*
 * Applies the server's reply to a posted comment. On a passing status it copies the returned
 * comment object into the card's raw item, writes the card's commentCount into postData as
 * num_comments and refreshes the count shown. A network failure shows a toast instead.
 */
package app.feed.listeners;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class FeedPostCommentCallback extends ResponseCallback {

    public final FeedPostCardNew card;

    public FeedPostCommentCallback(FeedPostCardNew card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        JsonElement body = (JsonElement) o;
        if (ServiceManager.isStatusPass(body, response)) {
            JsonObject comment = body.getAsJsonObject().get("comment").getAsJsonObject();
            // commentCount is copied as it stands; this callback does not add one for the new
            // comment.
            card.postData.addProperty("num_comments", card.commentCount);
            card.rawItem.add("comment", comment);
            card.updateCommentCount();
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        Toast.makeText(card.getContext(), "Posting comment failed", Toast.LENGTH_SHORT).show();
    }
}
