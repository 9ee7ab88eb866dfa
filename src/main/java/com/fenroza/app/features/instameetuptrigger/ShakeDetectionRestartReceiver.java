/*
 * Restarts ShakeDetectionService on a broadcast. The extra marks the start as not coming from app
 * launch, so onStartCommand takes the default branch that reads "shake_sensitivity" and
 * "shake_count".
 */
package com.fenroza.app.features.instameetuptrigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShakeDetectionRestartReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        String TAG = ShakeDetectionService.TAG;
        Intent i = new Intent(context, ShakeDetectionService.class);
        i.putExtra("KEY_IS_STARTED_FROM_APPLAUCH", false);
        context.startService(i);
    }
}
