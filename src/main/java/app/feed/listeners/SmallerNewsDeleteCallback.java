/*
 * Retrofit callback for deleting a smaller news post. It shows a "Post deleted" toast only when
 * ServiceManager.isStatusPass accepts the response.
 */
package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;

import retrofit2.Response;

public class SmallerNewsDeleteCallback extends ResponseCallback {
    public final SmallerNewsCard card;

    public SmallerNewsDeleteCallback(SmallerNewsCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object response, Response retrofitResponse) {
        // The response is cast to a Gson JsonElement for the status check; a failing status does
        // nothing visible.
        if (ServiceManager.isStatusPass((com.google.gson.JsonElement) response, retrofitResponse)) {
            FenrozaApp.showToast(card.getContext(), "Post deleted");
        }
    }
}
