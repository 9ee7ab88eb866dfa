/*
 * Handles a pull to refresh on SavedStoriesActivity by resetting currentPage and lastLoadedPage to
 * 0 and then calling loadPage, so paging restarts from the beginning.
 */
package app.chat.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.tabscreen.SavedStoriesActivity;

public final class SavedStoriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SavedStoriesActivity activity;

    public SavedStoriesRefreshListener(SavedStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.currentPage = 0;
        activity.lastLoadedPage = 0;
        // The counters are reset first so that loadPage sees page 0.
        activity.loadPage();
    }
}
