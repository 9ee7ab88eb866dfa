/*
 * On a successful reply, un-pins a smaller news card: it clears topPost, refreshes the card's menu
 * items and posts a refresh event. The response body is never inspected.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;

import retrofit2.Response;

public class SmallerNewsCardCallback extends ResponseCallback {
    public final SmallerNewsCard card;

    public SmallerNewsCardCallback(SmallerNewsCard card) {
        this.card = card;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement res = (JsonElement) result;
        card.topPost = false;
        SmallerNewsCard.updateMenuItems(card);
        SmallerNewsCard.postRefreshEvent(card);
    }
}
