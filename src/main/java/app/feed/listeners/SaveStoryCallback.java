/*
 * When a save request passes its status check, marks the news card as saved, passes the card to
 * updateMenuVisibility and toasts a confirmation.
 */
package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class SaveStoryCallback extends ResponseCallback {

    public final BiggerNewsCard card;

    public SaveStoryCallback(BiggerNewsCard newsCard) {
        this.card = newsCard;
    }

    @Override
    public void onSuccess(Object obj, Response response) {
        if (ServiceManager.isStatusPass((com.google.gson.JsonElement) obj, response)) {
            // The flag is already true when the card reaches updateMenuVisibility. A failed status
            // leaves it unchanged.
            card.isSaved = true;
            BiggerNewsCard.updateMenuVisibility(card);
            FenrozaApp.showToast(card.getContext(), "Added to saved stories");
        }
    }
}
