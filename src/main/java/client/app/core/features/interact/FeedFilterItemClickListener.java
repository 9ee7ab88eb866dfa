package client.app.core.features.interact;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Picking a feed filter closes the list and reloads the feed from page 1 with that filter's
 * content type ("content_type" of the "feed_filters" entry; none when it has no such key).
 */
public final class FeedFilterItemClickListener implements AdapterView.OnItemClickListener {
    public final InteractTabScreen screen;
    public final JsonArray filters;

    public FeedFilterItemClickListener(InteractTabScreen screen, JsonArray filters) {
        this.screen = screen;
        this.filters = filters;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JsonObject filter = filters.get(position).getAsJsonObject();
        screen.feedFilter = filter.has("content_type") ? filter.get("content_type").getAsString() : null;
        parent.setVisibility(View.GONE);
        screen.refreshFeed();
    }
}
