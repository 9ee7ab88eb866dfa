/*
 * Finishes a push-to-web request for a bigger news card. When the response passes ServiceManager's
 * status check, the card is marked as pushed, the menu swaps Push to web for Remove from web, and
 * a short toast confirms.
 */
package app.feed.listeners;

import android.widget.PopupMenu;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class BiggerNewsPushToWebCallback extends ResponseCallback {

    public final BiggerNewsCard card;
    public final PopupMenu menu;

    public BiggerNewsPushToWebCallback(BiggerNewsCard card, PopupMenu menu) {
        this.card = card;
        this.menu = menu;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        if (ServiceManager.isStatusPass((JsonElement) o, response)){
            // The flag and both menu items change together, so the menu offers only the action
            // that undoes the current state.
            card.isPushedToWeb = true;
            UiHelpers.setMenuItemVisible( menu, R.id.push_to_web, false );
            UiHelpers.setMenuItemVisible( menu, R.id.remove_from_web, true );
            Toast.makeText( card.getContext(), "Pushed to web.", Toast.LENGTH_SHORT ).show();
        }
    }
}
