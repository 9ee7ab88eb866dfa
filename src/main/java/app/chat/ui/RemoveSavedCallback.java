/*
 * Handles the reply to an unsave program request. On a passing status it shows a toast and reports
 * an action at the card's position through the card listener. On a failing status it does nothing.
 */
package app.chat.ui;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.tabscreen.SavedProgramItemCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class RemoveSavedCallback extends ResponseCallback {

    public final SavedProgramItemCard card;

    public RemoveSavedCallback(SavedProgramItemCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement base = (JsonElement) data;
        if (ServiceManager.isStatusPass(base, response)) {
            FenrozaApp.showToast(card.getContext(), "Removed from saved stories");
            card.cardListener.onCardAction(card.position);
        }
    }
}
