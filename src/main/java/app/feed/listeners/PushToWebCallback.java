/*
 * After a successful push-to-web request, marks the video card as pushed and swaps the menu so
 * remove-from-web shows instead of push-to-web. It then shows a short toast.
 */
package app.feed.listeners;

import android.widget.PopupMenu;
import android.widget.Toast;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import retrofit2.Response;

public class PushToWebCallback extends ResponseCallback {

    public final FeedVideoCard card;
    public final PopupMenu menu;

    public PushToWebCallback(FeedVideoCard feedVideoCard, PopupMenu popupMenu) {
        this.card = feedVideoCard;
        this.menu = popupMenu;
    }

    @Override
    public void onSuccess(Object obj, Response response) {
        // On a failed status nothing changes, so the flag stays as it was and the menu still
        // offers push-to-web.
        if (ServiceManager.isStatusPass((com.google.gson.JsonElement) obj, response)) {
            this.card.pushedToWeb = true;
            UiHelpers.setMenuItemVisible(this.menu, R.id.push_to_web, false);
            UiHelpers.setMenuItemVisible(this.menu, R.id.remove_from_web, true);
            Toast.makeText(this.card.context, "Pushed to web.", Toast.LENGTH_SHORT).show();
        }
    }
}
