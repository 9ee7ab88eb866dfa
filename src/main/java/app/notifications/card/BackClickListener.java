/*
 * Click handler that forwards each click to the notification list activity's onBackPressed, so the
 * view acts like the system back button.
 */
package app.notifications.card;

import android.view.View;

import com.fenroza.app.features.notifications.NotificationListActivity;

public final class BackClickListener implements View.OnClickListener {
    public final NotificationListActivity activity;

    public BackClickListener(NotificationListActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
