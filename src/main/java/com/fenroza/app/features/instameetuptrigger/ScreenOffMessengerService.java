/*
 * Relays a start or stop command to ShakeDetectionService over its Messenger. Each work item binds
 * to that service with flags 0, which does not create the service, so the connection completes
 * only once the service is running. After connecting, the action "stop" sends
 * MSG_STOP_SHAKE_DETECTION. Any other non-null action enqueues work and sends
 * MSG_START_SCREEN_OFF_DETECTION.
 */
package com.fenroza.app.features.instameetuptrigger;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.app.JobIntentService;

public class ScreenOffMessengerService extends JobIntentService {

    public static final String TAG = ScreenOffMessengerService.class.getSimpleName();

    /**
     * Set when the connection opens and nulled when it drops. The send below checks it for null.
     */
    public Messenger serviceMessenger;

    @Override
    public void onHandleWork(Intent intent) {
        ServiceConnection screenOffConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                serviceMessenger = new Messenger(service);

                // The intent is captured from onHandleWork. A null action sends no message at all.
                String action = intent.getAction();
                if (action != null) {
                    Message message;

                    if (action.equals("stop")) {
                        message = Message.obtain(null, ShakeDetectionService.MSG_STOP_SHAKE_DETECTION);
                    } else {
                        Intent shakeDetectionService = new Intent(ScreenOffMessengerService.this, ShakeDetectionService.class);
                        // Enqueues work for this same class under job id 1002, carrying an intent
                        // that targets ShakeDetectionService.
                        JobIntentService.enqueueWork(getBaseContext(), ScreenOffMessengerService.class, 1002, shakeDetectionService);
                        message = Message.obtain(null, ShakeDetectionService.MSG_START_SCREEN_OFF_DETECTION);
                    }

                    try {
                        if (serviceMessenger != null) {
                            serviceMessenger.send(message);
                        }

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceMessenger = null;
            }
        };

        bindService(new Intent(this, ShakeDetectionService.class), screenOffConnection, 0);
    }
}
