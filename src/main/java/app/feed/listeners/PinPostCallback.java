/*
 * Applies a successful pin request to a feed post card. It marks the card as the top post, updates
 * its admin pin menu and reloads the interact screen when the card sits in TabScreenActivity.
 */
package app.feed.listeners;

import android.widget.LinearLayout;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

import com.google.gson.JsonElement;
import retrofit2.Response;

public class PinPostCallback extends ResponseCallback {
    public final FeedPostCardNew card;

    public PinPostCallback(FeedPostCardNew card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        JsonElement body = (JsonElement) o;
        // The reply body is not inspected here, so any reply that reaches handleSuccess sets the
        // pinned state.
        this.card.isTopPost = true;
        FeedPostCardNew.updateAdminPinMenu(this.card);
        LinearLayout linearLayout = this.card;
        // In any other host activity only the card's own state changes.
        if (linearLayout.getContext() instanceof TabScreenActivity) {
            ((TabScreenActivity) linearLayout.getContext()).refreshInteractScreen();
        }
    }
}
