/*
 * When an unsave request passes ServiceManager's status check, clears the news card's saved flag,
 * passes the card to updateMenuVisibility and toasts that the story was removed.
 */
package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class UnsaveStoryCallback extends ResponseCallback {
    public final BiggerNewsCard card;

    public UnsaveStoryCallback(final BiggerNewsCard card) {
        this.card = card;
    }

    @Override
    public void onSuccess(Object data, Response responseApi) {
        // On a failed status the card stays marked as saved and no message is shown.
        if (ServiceManager.isStatusPass((com.google.gson.JsonElement) data, responseApi)) {
            this.card.isSaved = false;
            BiggerNewsCard.updateMenuVisibility(this.card);
            FenrozaApp.showToast(this.card.getContext(),
                    "Removed from saved stories");
        }
    }
}
