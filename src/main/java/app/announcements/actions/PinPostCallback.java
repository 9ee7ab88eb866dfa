/*
 * Handles a successful request to pin a post. It marks the card as a top post, refreshes the
 * card's pin menu, and refreshes the interact screen when the card lives in TabScreenActivity.
 */
package app.announcements.actions;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

import com.google.gson.JsonElement;

import retrofit2.Response;

public class PinPostCallback extends ResponseCallback {

    public final AnnouncementPostCardView card;

    public PinPostCallback(AnnouncementPostCardView card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        JsonElement resp = (JsonElement) o;
        // The flag is set before updateTopPostMenu runs, so the menu is rebuilt from the pinned
        // state.
        card.isTopPost = true;
        AnnouncementPostCardView.updateTopPostMenu(card);
        // Only a TabScreenActivity context is refreshed; other hosts keep their current list.
        if (this.card.context instanceof TabScreenActivity)
            ((TabScreenActivity) this.card.context).refreshInteractScreen();
    }

}
