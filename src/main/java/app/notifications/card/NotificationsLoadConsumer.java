package app.notifications.card;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.notifications.NotificationListActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

/**
 * Handles a loaded page of notifications: fills the adapter, the unread count and the
 * empty-state view.
 */
public class NotificationsLoadConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final NotificationListActivity activity;

    public NotificationsLoadConsumer(NotificationListActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(Object object) throws Throwable {
        Response serverResponse = (Response) object;
        // Nothing happens for an unsuccessful response or a null body, not even stopping the
        // refresh spinner.
        if(serverResponse.isSuccessful() && serverResponse.body() != null){
            // Hidden before the status check, so a failed status still removes the loading page.
            if(activity.loadingPage != null)
                activity.loadingPage.hide();

            if(ServiceManager.isStatusPass((JsonElement) serverResponse.body(),serverResponse)) {
                JsonObject data = ((JsonElement) serverResponse.body()).getAsJsonObject();
                JsonArray notificationsData = data.getAsJsonArray("notifications");
                int currentPage = data.getAsJsonPrimitive("page").getAsInt();

                // Page 1 starts a fresh list, so a refresh replaces earlier items instead of
                // appending to them.
                if (currentPage == 1) {
                    if (activity.notificationAdapter != null) {
                        activity.notificationAdapter.items = new JsonArray();
                        activity.notificationAdapter.notifyDataSetChanged();
                        activity.scrollListener.isLoading = false;
                    }
                }

                View noNotifications = activity.findViewById(R.id.no_notifications);
                // The empty view shows only for an empty first page. An empty later page keeps the
                // list already shown.
                if (notificationsData.size() == 0 && currentPage == 1) {
                    noNotifications.setVisibility(View.VISIBLE);
                } else {
                    noNotifications.setVisibility(View.GONE);
                    activity.notificationCount = data.getAsJsonPrimitive("unread_notifs").getAsInt();
                    activity.showUnseenCount(activity.notificationCount);
                    if (activity.notificationAdapter != null) {
                        activity.notificationAdapter.items.addAll(notificationsData);
                        activity.notificationAdapter.notifyDataSetChanged();
                    }
                }
                // Only a response that came over the network advances lastLoadedPage. OkHttp
                // leaves networkResponse null for a response served from cache.
                if (serverResponse.raw().networkResponse() != null)
                    activity.lastLoadedPage = currentPage;

                if(activity.headerView4 != null) {
                    // A page with fewer than 10 items hides headerView4. For example, 7 items hide
                    // it, and 10 or more show it.
                    if (notificationsData.size() < 10)
                        activity.headerView4.setVisibility(View.GONE);
                    else
                        activity.headerView4.setVisibility(View.VISIBLE);
                }
            }
            // Stopped for any successful response with a body, even when the status check fails.
            if(activity.swipeRefreshLayout!=null)
                activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
