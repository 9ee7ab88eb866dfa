/*
 * Retrofit callback that marks a smaller news card as the top post on success, then refreshes its
 * menu and posts a refresh event.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;

import app.common.api.ResponseCallback;

import retrofit2.Response;

public class SmallerNewsUpdateCallback extends ResponseCallback {
    public final SmallerNewsCard card;

    public SmallerNewsUpdateCallback(SmallerNewsCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object response, Response retrofitResponse) {
        // The flag is set before both static helpers run, so they see the card already marked as
        // top post.
        card.topPost = true;
        SmallerNewsCard.updateMenuItems(card);
        SmallerNewsCard.postRefreshEvent(card);
    }
}
