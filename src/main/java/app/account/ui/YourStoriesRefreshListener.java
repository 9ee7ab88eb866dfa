/*
 * Pull-to-refresh listener that resets stories paging: both page counters go to zero and the
 * paging listener's loading flag is cleared before reloading, so the reload starts from a fresh
 * paging state.
 */
package app.account.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.account.YourStoriesActivity;

public final class YourStoriesRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {

    public final YourStoriesActivity activity;

    public YourStoriesRefreshListener(YourStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.currentPage = 0;
        activity.loadedPage = 0;
        activity.paginationListener.isLoading = false;
        activity.loadStories();
    }

}
