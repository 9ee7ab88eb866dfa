/*
 * On a successful reply to removing a video card from the top, clears the card's isTopPost flag
 * and updates its admin menu items. When the card's context is TabScreenActivity, it also
 * refreshes that screen's interact view. The reply body is cast but not inspected.
 */
package app.feed.listeners;

import android.content.Context;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class RemoveTopPostCallback extends ResponseCallback {
    public final FeedVideoCard card;

    public RemoveTopPostCallback(FeedVideoCard card) {
        this.card = card;
    }

    @Override
    public void onSuccess(Object obj, Response response) {
        JsonElement data = (JsonElement) obj;
        card.isTopPost = false;
        FeedVideoCard.updateAdminMenuItems(card);
        Context context = card.context;
        if (context instanceof TabScreenActivity) {
            ((TabScreenActivity) context).refreshInteractScreen();
        }
    }
}
