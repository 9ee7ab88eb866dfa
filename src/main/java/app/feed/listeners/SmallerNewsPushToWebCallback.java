/*
 * Handles the reply to a push-to-web request for a smaller news card. The card's pushedToWeb flag
 * and the two web items of the PopupMenu it was started from are updated together, so the menu
 * next offers removal.
 */
package app.feed.listeners;

import android.widget.PopupMenu;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import retrofit2.Response;

/**
 * On a passing status, marks the card as pushed and swaps the menu so only "remove from web"
 * shows.
 */
public class SmallerNewsPushToWebCallback extends ResponseCallback {
    public final SmallerNewsCard card;
    public final PopupMenu menu;

    public SmallerNewsPushToWebCallback(SmallerNewsCard card, PopupMenu menu) {
        this.card = card;
        this.menu = menu;
    }

    @Override
    public void handleSuccess(Object o, Response r) {
        JsonElement body = (JsonElement) o;
        // A response that does not pass leaves the flag and the menu as they were, and no toast is
        // shown.
        if (ServiceManager.isStatusPass(body, r)) {
            // Set before the menu swap so the card and its menu agree that the post is on the web.
            this.card.pushedToWeb = true;
            UiHelpers.setMenuItemVisible(this.menu, R.id.push_to_web, false);
            UiHelpers.setMenuItemVisible(this.menu, R.id.remove_from_web, true);
            Toast.makeText(this.card.getContext(), "Pushed to web.", Toast.LENGTH_SHORT).show();
        }
    }
}
