package app.notifications.card;

import android.view.View;

import c.q.d.q_2;
import c.q.d.s_2;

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
        // The list is updated locally first so it shows as read at once. Every item must be an s_2
        // or the cast throws.
        for(q_2 notification: activity.notificationAdapter.items){
            s_2 notif = ((s_2)notification).g();
            notif.l("is_read",true);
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
