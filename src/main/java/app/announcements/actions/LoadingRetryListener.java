/*
 * Retry handler for the loading page. It resets the feed fragment's paging to the start and
 * reloads either the events feed or the announcements feed, depending on isEventsFeed.
 */
package app.announcements.actions;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.announcements.AnnouncementFeedFragment;

/**
 * Loading page retry listener
 */
public final class LoadingRetryListener implements LoadingPage.LoadingListener {

    public final AnnouncementFeedFragment fragment;

    public LoadingRetryListener(final AnnouncementFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        // Both page counters are zeroed before reloading, so a retry restarts from the first page.
        fragment.currentPage = 0;
        fragment.lastPage = 0;

        if (fragment.isEventsFeed) {
            fragment.loadEventsFeed();
        } else {
            fragment.loadAnnouncementsFeed();
        }
    }
}
