/*
 * Handles item clicks in the header bar's popup menu. The notification item opens the notification
 * list directly with a zero count extra, the settings item launches the settings screen through
 * AppUtils with request code 134 and an intent handler, and any other item launches nothing. In
 * every case the popup menu is then dismissed.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.AppUtils;

import com.fenroza.app.features.account.SettingActivity;
import com.fenroza.app.features.notifications.NotificationListActivity;
import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;
import com.fenroza.moschool.R;

import java.util.Objects;

public final class HeaderMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final TabScreenHeaderBar headerBar;

    public HeaderMenuItemListener(TabScreenHeaderBar tabScreenHeaderBar) {
        this.headerBar = tabScreenHeaderBar;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TabScreenHeaderBar tabScreenHeaderBar = this.headerBar;
        Objects.requireNonNull(tabScreenHeaderBar);
        int itemId = menuItem.getItemId();
        if (itemId != R.id.notification_activity) {
            if (itemId == R.id.setting_activity) {
                // The cast requires the header bar's context to be an Activity, or it throws.
                AppUtils.launchActivity((Activity) tabScreenHeaderBar.getContext(), SettingActivity.class, 134, null, HeaderBarIntentHandler.INSTANCE);
            }
        } else {
            Context context = tabScreenHeaderBar.getContext();
            Intent intent = new Intent(context, NotificationListActivity.class);
            intent.putExtra("NOTIFICATION_COUNT", 0);
            context.startActivity(intent);
        }
        tabScreenHeaderBar.contextMenu.dismiss();
        // Returning false reports the click as not consumed.
        return false;
    }
}
