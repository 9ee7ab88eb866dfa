/*
 * Marks a TV program card's post as saved once the server reply has a passing status, then updates
 * the card's menu items and shows a toast.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.TVProgramCard;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import retrofit2.Response;

public class SaveProgramCallback extends ResponseCallback {
    public final TVProgramCard card;

    public SaveProgramCallback(TVProgramCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response r) {
        JsonElement body = (JsonElement) o;
        // A non-passing status returns here, leaving the saved flag and menu unchanged and showing
        // no toast.
        if (!ServiceManager.isStatusPass(body, r)) {
            return;
        }
        this.card.post.setSaved(true);
        TVProgramCard.updateMenuItems(this.card);
        FenrozaApp.showToast(this.card.getContext(), "Added to saved stories");
    }
}
