/*
 * Handles the reply to a hide request for a news card. When ServiceManager.isStatusPass accepts
 * the body and the response, it shows a "Post hidden" toast and posts a feed refresh event for the
 * card; otherwise it does nothing.
 */
package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class HidePostCallback extends ResponseCallback {

    public final BiggerNewsCard card;

    public HidePostCallback(BiggerNewsCard card) {
        this.card = card;
    }

    @Override
    public void onSuccess(Object obj, Response response) {
        JsonElement data = (JsonElement) obj;
        if (ServiceManager.isStatusPass(data, response)) {
            FenrozaApp.showToast(card.getContext(), "Post hidden");
            BiggerNewsCard.postFeedRefreshEvent(card);
        }
    }
}
