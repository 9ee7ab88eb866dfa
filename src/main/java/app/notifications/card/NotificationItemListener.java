/*
 * Card action listener tied to the notification list activity. The shown class adds only a final
 * reference to that activity.
 */
package app.notifications.card;

import com.fenroza.app.features.notifications.NotificationListActivity;

/** Listener for actions on a notification card. */
public final class NotificationItemListener implements NotificationCardView.NotificationActionListener {
    public final NotificationListActivity activity;

    public NotificationItemListener(NotificationListActivity activity){
        this.activity = activity;
    }
}
