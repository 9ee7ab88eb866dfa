/*
 * Retry listener for the stories loading page that sets both page counters to zero before
 * reloading, so stories are fetched again from the first page.
 */
package app.account.ui;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.account.YourStoriesActivity;

public class LoadingRetryListener implements LoadingPage.LoadingListener {
    public final YourStoriesActivity activity;

    public LoadingRetryListener(YourStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.currentPage = 0;
        activity.loadedPage = 0;
        activity.loadStories();
    }
}
