/*
 * Shows a "Post deleted" toast after a post delete request, but only when the reply passes the
 * status check.
 */
package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

public class PostDeleteCallback extends ResponseCallback {
    public final FeedPostCardNew card;

    public PostDeleteCallback(FeedPostCardNew card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object deleteResponse, Response resp) {
        // The reply body is cast to JsonElement, and a reply that fails isStatusPass produces no
        // message.
        if (ServiceManager.isStatusPass((JsonElement) deleteResponse, resp)) {
            FenrozaApp.showToast(card.getContext(), "Post deleted");
        }
    }
}
