/*
 * Handles a tap on the header's notification icon: logs it, clears and hides the unread badge,
 * then opens the notification list.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import com.fenroza.app.features.notifications.NotificationListActivity;
import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;

public final class NotificationIconClick implements View.OnClickListener {
    public final TabScreenHeaderBar headerBar;

    public NotificationIconClick(TabScreenHeaderBar headerBar) {
        this.headerBar = headerBar;
    }

    @Override
    public final void onClick(View view) {
        TabScreenHeaderBar tabScreenHeaderBar = this.headerBar;
        AppUtils.logEvent("Notification Icon");
        // INVISIBLE rather than GONE, so the badge keeps its space in the header layout.
        tabScreenHeaderBar.notificationCountLL.setVisibility(View.INVISIBLE);
        tabScreenHeaderBar.notificationCount.setText(null);
        Context context = tabScreenHeaderBar.getContext();
        Intent intent = new Intent(context, NotificationListActivity.class);
        // The count extra is always zero here, matching the badge just cleared.
        intent.putExtra("NOTIFICATION_COUNT", 0);
        context.startActivity(intent);
    }
}
