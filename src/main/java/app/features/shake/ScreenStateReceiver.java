package app.features.shake;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.fenroza.app.features.instameetuptrigger.ScreenOffMessengerService;

/**
 * When the screen goes off, asks ShakeDetectionService, through ScreenOffMessengerService, to run
 * screen-off detection with the default thresholds. Screen-on leaves detection as it is.
 */
public class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            return;
        }
        Intent work = new Intent(context, ScreenOffMessengerService.class).setAction("screen_off");
        JobIntentService.enqueueWork(context, ScreenOffMessengerService.class, 1002, work);
    }
}
