package app.notifications.card;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.notifications.NotificationListActivity;

/** Reloads the notifications when the loading page asks for a retry. */
public final class LoadingRetryListener implements LoadingPage.LoadingListener {
    /**
     * Retry reloads the list from the first page, the same call a swipe refresh makes.
     */
    public final NotificationListActivity activity;

    public LoadingRetryListener(NotificationListActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.resetAndLoad(true);
    }
}
