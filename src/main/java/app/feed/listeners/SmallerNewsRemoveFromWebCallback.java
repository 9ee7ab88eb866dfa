/*
 * Completes a remove-from-web request for a smaller news card. A passing response clears
 * pushedToWeb, shows Push to web, hides Remove from web and shows a confirming toast.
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

public class SmallerNewsRemoveFromWebCallback extends ResponseCallback {

    public final SmallerNewsCard card;
    public final PopupMenu menu;

    public SmallerNewsRemoveFromWebCallback(SmallerNewsCard card, PopupMenu menu) {
        this.card = card;
        this.menu = menu;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        // Nothing changes when the status check fails, so the menu keeps offering Remove from web.
        if (ServiceManager.isStatusPass((JsonElement) o, response)) {
            card.pushedToWeb = false;
            UiHelpers.setMenuItemVisible(menu, R.id.push_to_web, true);
            UiHelpers.setMenuItemVisible(menu, R.id.remove_from_web, false);
            Toast.makeText(card.getContext(), "Removed from web.", Toast.LENGTH_SHORT).show();
        }
    }
}
