package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import c.q.d.q_2;
import retrofit2.Response;

/**
 * The toast and feed refresh happen only when ServiceManager.isStatusPass accepts both the body
 * and the response. Otherwise a success callback has no visible effect.
 */
public class HidePostCallback extends ResponseCallback {

    public final BiggerNewsCard card;

    public HidePostCallback(BiggerNewsCard card) {
        this.card = card;
    }

    @Override
    public void onSuccess(Object obj, Response response) {
        q_2 data = (q_2) obj;
        if (ServiceManager.isStatusPass(data, response)) {
            FenrozaApp.showToast(card.getContext(), "Post hidden");
            BiggerNewsCard.postFeedRefreshEvent(card);
        }
    }
}
