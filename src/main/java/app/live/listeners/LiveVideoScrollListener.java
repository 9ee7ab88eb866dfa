/*
 * Requests further feed pages from a LiveVideoFragment as its linear list scrolls. The base class
 * decides when loadMore runs. The page and count arguments are not used, and every call runs
 * loadFeedPage(true).
 */
package app.live.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;

public class LiveVideoScrollListener extends RecyclerPageScrollListener {
    public final LiveVideoFragment fragment;

    public LiveVideoScrollListener(LiveVideoFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int currentPage, int totalCount) {
        fragment.loadFeedPage(true);
    }
}
