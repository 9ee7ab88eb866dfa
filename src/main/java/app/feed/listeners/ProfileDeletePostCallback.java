/*
 * Shows a "Post deleted" toast for a profile activity card when the delete response passes
 * ServiceManager's status check. A failing status gives no feedback here, and the card stays where
 * it is.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class ProfileDeletePostCallback extends ResponseCallback {

    public final ProfileUserActivityCard card;

    public ProfileDeletePostCallback(ProfileUserActivityCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        if (ServiceManager.isStatusPass((JsonElement) o, response)) {
            FenrozaApp.showToast(card.getContext(), "Post deleted");
        }
    }
}
