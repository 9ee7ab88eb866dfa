/*
 * Response callback for a poll delete request. It toasts "Poll deleted" on the poll card's
 * context.
 */
package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.PollsCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class PollDeletedCallback extends ResponseCallback {
    public final PollsCard card;

    public PollDeletedCallback(final PollsCard card) {
        this.card = card;
    }

    @Override
    public void onSuccess(Object data, Response responseApi) {
        // The toast appears only if ServiceManager.isStatusPass accepts both the JSON body and the
        // response. Otherwise the callback stays silent.
        if (ServiceManager.isStatusPass((com.google.gson.JsonElement) data, responseApi)) {
            FenrozaApp.showToast(this.card.getContext(),
                    "Poll deleted");
        }
    }
}
