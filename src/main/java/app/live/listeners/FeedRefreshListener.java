package app.live.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;

/**
 * Swipe refresh on the live tab: paging starts again from page one, and the live stream and the
 * programme list are asked from the network.
 */
public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveVideoFragment fragment;

    public FeedRefreshListener(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.currentPage = LiveVideoFragment.DEFAULT_STATE;
        fragment.loadedPage = LiveVideoFragment.DEFAULT_STATE;
        fragment.loadLiveData(true, true);
    }
}
