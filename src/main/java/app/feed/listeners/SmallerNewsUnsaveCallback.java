/*
 * Reverses a save for a smaller news card once the response passes the status check: the saved
 * flag is cleared, the menu is refreshed from it and a toast confirms.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class SmallerNewsUnsaveCallback extends ResponseCallback {

    public final SmallerNewsCard card;

    public SmallerNewsUnsaveCallback(SmallerNewsCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        if (ServiceManager.isStatusPass((JsonElement) o, response)) {
            card.saved = false;
            SmallerNewsCard.updateMenuItems(card);
            FenrozaApp.showToast(card.getContext(), "Removed from saved stories");
            // The card's position is then reported to cardActionListener, when one is set, so the
            // host can react to the unsaved card.
            if (card.cardActionListener != null) {
                card.cardActionListener.onCardAction(card.position);
            }
        }
    }
}
