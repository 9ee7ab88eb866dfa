package client.app.core.features.interact;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

/**
 * Swipe refresh on the feed tab reloads the feed from page 1.
 */
public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InteractTabScreen screen;

    public FeedRefreshListener(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onRefresh() {
        screen.refreshFeed();
    }
}
