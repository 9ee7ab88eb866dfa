/*
 * Handles the server reply to removing a video card from the web. Only a reply that passes the
 * status check acts: it clears the card's pushed-to-web flag, shows the push item, hides the
 * remove item and shows a short confirmation toast. A failed status changes nothing.
 */
package app.feed.listeners;

import android.widget.PopupMenu;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.google.gson.JsonElement;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class RemoveFromWebCallback extends ResponseCallback {

    public final FeedVideoCard card;
    public final PopupMenu menu;

    /**
     * Constructor
     *
     * @param card FeedVideoCard
     * @param menu PopupMenu
     */
    public RemoveFromWebCallback(FeedVideoCard card, PopupMenu menu) {
        this.card = card;
        this.menu = menu;
    }

    /**
     * Remove From Web Success
     *
     * @param result   Object
     * @param response Response
     */
    @Override
    public void onSuccess(final Object result, final Response response) {
        // The result is cast to JsonElement, so this callback expects a JSON body.
        if (ServiceManager.isStatusPass((JsonElement) result, response)) {
            card.pushedToWeb = false;
            UiHelpers.setMenuItemVisible(menu, R.id.push_to_web, true);
            UiHelpers.setMenuItemVisible(menu, R.id.remove_from_web, false);
            Toast.makeText(card.context, "Removed from web.", Toast.LENGTH_SHORT).show();
        }
    }
}
