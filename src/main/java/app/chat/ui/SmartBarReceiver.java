/*
 * Broadcast receiver that hands each received intent to the activity's smart top bar to show
 * upload progress; it does no filtering of its own.
 */
package app.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

public class SmartBarReceiver extends BroadcastReceiver {

    public final TabScreenActivity activity;

    public SmartBarReceiver(TabScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.smartTopBar.showUploadProgress(intent);
    }

}
