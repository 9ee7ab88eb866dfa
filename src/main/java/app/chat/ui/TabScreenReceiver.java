/*
 * Forwards every intent this receiver gets to the smart top bar's updateUploadProgress, unchanged
 * and without checking its action; the TabScreenActivity is set at construction.
 */
package app.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

public class TabScreenReceiver extends BroadcastReceiver {

    public final TabScreenActivity activity;

    public TabScreenReceiver(TabScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context,
                          Intent intent) {
        activity.smartTopBar.updateUploadProgress(intent);
    }
}
