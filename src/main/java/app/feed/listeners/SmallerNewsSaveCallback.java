/*
 * Marks a smaller news card as saved when the save request passes the status check.
 * SmallerNewsCard.updateMenuItems then refreshes the menu from the new flag, and a toast confirms.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class SmallerNewsSaveCallback extends ResponseCallback {

    public final SmallerNewsCard card;

    public SmallerNewsSaveCallback(SmallerNewsCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        if (ServiceManager.isStatusPass((JsonElement) o, response)) {
            // saved is set before updateMenuItems runs, so the refresh sees the new value.
            card.saved = true;
            SmallerNewsCard.updateMenuItems(card);
            FenrozaApp.showToast(card.getContext(), "Added to saved stories");
        }
    }
}
