/*
 * Broadcast receiver that, for every intent received, shows the upload-success state in the tab
 * screen's top bar and then refreshes the interact screen's feed; the intent's action is not
 * checked.
 */
package app.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

public class TabScreenUpdateReceiver extends BroadcastReceiver {

    public final TabScreenActivity activity;

    public TabScreenUpdateReceiver(TabScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.smartTopBar.showUploadSuccess(intent);
        activity.interactScreen.refreshFeed();
    }
}
