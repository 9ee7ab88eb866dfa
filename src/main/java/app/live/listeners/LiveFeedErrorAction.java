package app.live.listeners;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;

/**
 * A failed programme page stops the refresh spinner and puts the page counter back, so the next
 * scroll or swipe refresh asks again; the loaded pages stay.
 */
public final class LiveFeedErrorAction implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final LiveVideoFragment fragment;

    public LiveFeedErrorAction(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.currentPage = fragment.loadedPage;
        fragment.feedPager.isLoading = false;
    }
}
