/*
 * Swipe-to-refresh handler. Each pull calls resetAndLoad(true) on the list activity, the same call
 * that LoadingRetryListener makes, so both paths reload the same way.
 */
package app.notifications.card;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.notifications.NotificationListActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationListActivity activity;

    public RefreshListener(NotificationListActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.resetAndLoad(true);
    }
}
