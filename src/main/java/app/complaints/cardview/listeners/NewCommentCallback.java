/*
 * Handles the server reply to a comment posted from a complaint card. When the status passes, it
 * writes the card's comment count and the returned comment into the card's post JSON and refreshes
 * the count view. A failed call shows a short toast.
 */
package app.complaints.cardview.listeners;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class NewCommentCallback extends ResponseCallback {
    public final ComplaintCardView cardView;

    public NewCommentCallback(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement mResponse = (JsonElement) data;
        if (ServiceManager.isStatusPass(mResponse, response)) {
            // The body must hold a "comment" object; if the member is missing, get returns null
            // and the next call throws.
            JsonObject comment = mResponse.getAsJsonObject().get("comment").getAsJsonObject();
            cardView.post.addProperty("num_comments", cardView.commentCount);
            cardView.post.add("comment", comment);
            cardView.updateCommentCount();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Toast.makeText(cardView.getContext(), "Posting comment failed", Toast.LENGTH_SHORT).show();
    }
}
