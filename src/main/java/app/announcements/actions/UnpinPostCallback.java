/*
 * Handles a successful unpin request. It clears the card's top-post flag, refreshes its pin menu,
 * and reloads the interact screen when the card is hosted in TabScreenActivity.
 */
package app.announcements.actions;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

import com.google.gson.JsonElement;

import retrofit2.Response;

public class UnpinPostCallback extends ResponseCallback {

    public final AnnouncementPostCardView card;

    public UnpinPostCallback(AnnouncementPostCardView card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        JsonElement resp = (JsonElement) o;
        // The flag is cleared before updateTopPostMenu, so the menu is rebuilt in the unpinned
        // state.
        card.isTopPost = false;
        AnnouncementPostCardView.updateTopPostMenu(card);
        if (this.card.context instanceof TabScreenActivity)
            ((TabScreenActivity) this.card.context).refreshInteractScreen();
    }

}
