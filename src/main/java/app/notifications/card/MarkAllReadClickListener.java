package app.notifications.card;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.notifications.NotificationListActivity;
import com.fenroza.app.network.ServiceManager;

/**
 * Clicking this mark everything as read.
 * Marks every loaded notification as {@code is_read}, hides the mark-all-read view, resets the
 * unread count to {@code 0} and tells the server about it with two network calls.
 */
public final class MarkAllReadClickListener implements View.OnClickListener {
    public final NotificationListActivity activity;

    public MarkAllReadClickListener(NotificationListActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The list is updated locally first so it shows as read at once. Every item must be an JsonObject
        // or the cast throws.
        for(JsonElement notification: activity.notificationAdapter.items){
            JsonObject notif = ((JsonObject)notification).getAsJsonObject();
            notif.addProperty("is_read",true);
        }
        activity.notificationAdapter.notifyDataSetChanged();
        activity.markAllReadView.setVisibility(View.GONE);
        activity.notificationCount = 0;

        // Both server calls run independently and nothing waits for them. Their callbacks ignore
        // success, and nothing here undoes the local change if either call fails.
        ServiceManager.fenrozaServices.resetUnseenNotificationNum("NOTIFS").enqueue(new ResetUnseenCallback(activity));
        ServiceManager.fenrozaServices.markAllNotificationsAsRead().enqueue(new MarkAllReadCallback(activity));
    }
}
