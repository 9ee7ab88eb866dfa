/*
 * Confirms a hide request for a video card with a "Post hidden" toast on the card's context. The
 * toast appears only when the response passes ServiceManager's status check; otherwise nothing
 * visible happens.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class FeedVideoHideCallback extends ResponseCallback {

    public final FeedVideoCard card;

    public FeedVideoHideCallback(FeedVideoCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        if (ServiceManager.isStatusPass((JsonElement) o, response)){
            FenrozaApp.showToast(card.context, "Post hidden");
        }
    }
}
