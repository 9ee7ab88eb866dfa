/*
 * Handles the reply to a remove-from-web request for a feed post card. The card's pushedToWeb flag
 * and the visible items of the card's PopupMenu are updated together, so the next time the menu
 * opens it offers the opposite action.
 */
package app.feed.listeners;

import android.widget.PopupMenu;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import retrofit2.Response;

/**
 * On a passing status, clears the web flag and swaps the menu so only "push to web" shows.
 */
public class FeedPostRemoveFromWebCallback extends ResponseCallback {
    public final FeedPostCardNew card;
    /**
     * The menu whose items are toggled in place, so later opens of this same menu reflect the new
     * state.
     */
    public final PopupMenu menu;

    public FeedPostRemoveFromWebCallback(FeedPostCardNew card, PopupMenu menu) {
        this.card = card;
        this.menu = menu;
    }

    @Override
    public void handleSuccess(Object o, Response r) {
        JsonElement body = (JsonElement) o;
        if (ServiceManager.isStatusPass(body, r)) {
            // The flag and the two menu items change as one step, so the card and its menu agree
            // that the post is off the web.
            this.card.pushedToWeb = false;
            UiHelpers.setMenuItemVisible(this.menu, R.id.push_to_web, true);
            UiHelpers.setMenuItemVisible(this.menu, R.id.remove_from_web, false);
            // Failures show nothing.
            Toast.makeText(this.card.getContext(), "Removed from web.", Toast.LENGTH_SHORT).show();
        }
    }
}
