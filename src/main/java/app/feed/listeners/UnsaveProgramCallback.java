/*
 * Applies a confirmed unsave to a TV program card. It clears the saved flag, updates the menu
 * items, shows a toast and tells the card's action listener, if one is set, the card's position.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.TVProgramCard;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import retrofit2.Response;

public class UnsaveProgramCallback extends ResponseCallback {
    public final TVProgramCard card;

    public UnsaveProgramCallback(TVProgramCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response r) {
        JsonElement body = (JsonElement) o;
        if (ServiceManager.isStatusPass(body, r)) {
            this.card.post.setSaved(false);
            TVProgramCard.updateMenuItems(this.card);
            FenrozaApp.showToast(this.card.getContext(), "Removed from saved stories");
            // The listener is optional. Without one the card only updates itself; with one, the
            // owner is told which position changed.
            if (this.card.cardActionListener != null) {
                this.card.cardActionListener.onCardAction(this.card.position);
            }
        }
    }
}
