/*
 * Confirms a report on a profile activity card with a "Post reported for moderation" toast. The
 * toast appears only when the response passes the status check, and the card's content and state
 * are not changed.
 */
package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class ProfileReportCallback extends ResponseCallback {

    public final ProfileUserActivityCard card;

    public ProfileReportCallback(ProfileUserActivityCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        if (ServiceManager.isStatusPass((JsonElement) o, response)) {
            FenrozaApp.showToast(card.getContext(), "Post reported for moderation");
        }
    }
}
