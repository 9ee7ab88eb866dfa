/*
 * Response callback for a post delete request. It toasts "Post deleted" on the video card's
 * context.
 */
package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class PostDeletedCallback extends ResponseCallback {
    public final FeedVideoCard card;
    public PostDeletedCallback(final FeedVideoCard card) {
        this.card = card;
    }

    @Override
    public void onSuccess(Object data, Response responseApi) {
        // Nothing happens unless ServiceManager.isStatusPass accepts both the JSON body and the
        // response.
        if (ServiceManager.isStatusPass((com.google.gson.JsonElement) data, responseApi)) {
            FenrozaApp.showToast(this.card.context,
                    "Post deleted");

        }
    }
}
