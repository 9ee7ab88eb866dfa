package client.app.core.features.interact;

import client.app.core.features.feed.cards.FeedFilterPopup;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.google.gson.JsonObject;

/**
 * A filter chosen in the filter popup reloads the feed from page 1 with its content type; a null
 * filter reloads it with the current one.
 */
public final class FeedFilterPopupCallbacks implements FeedFilterPopup.Callbacks {
    public final InteractTabScreen screen;

    public FeedFilterPopupCallbacks(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFilterSelected(JsonObject filter) {
        // A null filter reapplies the one already chosen.
        if (filter != null) {
            screen.feedFilter = filter.has("content_type") ? filter.get("content_type").getAsString() : null;
        }
        screen.refreshFeed();
    }
}
