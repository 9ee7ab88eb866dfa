/*
 * Broadcast receiver that passes every intent it gets to the tab screen top bar's upload-failed
 * display without checking the action, so its registration filter decides what triggers it.
 */
package app.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

public class TabScreenStatusReceiver extends BroadcastReceiver {

    public final TabScreenActivity activity;


    public TabScreenStatusReceiver(TabScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.smartTopBar.showUploadFailed(intent);
    }


}
