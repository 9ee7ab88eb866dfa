/*
 * Handles the reply to an unsave post request: on a passing status it shows a toast and reports an
 * action at the card's position through the card's listener. Otherwise it does nothing.
 */
package app.chat.ui;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.tabscreen.SavedPostItemCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class UnsaveCallback extends ResponseCallback {

    public final SavedPostItemCard card;

    public UnsaveCallback (SavedPostItemCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement base = (JsonElement) data;
        if (ServiceManager.isStatusPass(base, response)) {
            FenrozaApp.showToast(card.getContext(), "Post Unsaved");
            card.cardListener.onCardAction(card.position);
        }
    }

}
