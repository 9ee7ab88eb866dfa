/*
 * Pull-to-refresh handler that reloads the announcement feed fragment from its first page,
 * choosing the events loader or the announcements loader by the fragment's isEventsFeed flag.
 */
package app.announcements.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.announcements.AnnouncementFeedFragment;

/**
 * Feed refresh swipe listener
 */
public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AnnouncementFeedFragment fragment;

    public FeedRefreshListener(final AnnouncementFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Both page counters go back to 0 before loading, so the reload requests the first page
        // rather than continuing pagination.
        fragment.currentPage = 0;
        fragment.lastPage = 0;

        if (fragment.isEventsFeed) {
            fragment.loadEventsFeed();
        } else {
            fragment.loadAnnouncementsFeed();
        }
    }
}
