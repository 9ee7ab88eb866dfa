/*
 * Applies a successful top-post request to the video card by marking it top, refreshing its admin
 * menu and, inside the tab screen, refreshing the interact screen.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

import retrofit2.Response;

import app.common.api.ResponseCallback;

public class VideoTopPostCallback extends ResponseCallback {
    public final FeedVideoCard card;

    public VideoTopPostCallback(FeedVideoCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object response, Response resp) {
        // The flag is set before updateAdminMenuItems so the menu is built from the new state; the
        // response body is not inspected.
        card.isTopPost = true;
        FeedVideoCard.updateAdminMenuItems(card);

        // Other hosting contexts get no screen refresh.
        if(card.context instanceof TabScreenActivity) {
            TabScreenActivity tabScreenActivity = (TabScreenActivity) card.context;
            tabScreenActivity.refreshInteractScreen();
        }
    }
}
