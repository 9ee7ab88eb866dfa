/*
 * Keeps shake detection running in a sticky started service that clients can also bind to.
 * Starting configures ShakeSensor with a sensitivity and count from preferences and registers a
 * screen on/off receiver once. Bound clients send message codes through messenger, and
 * IncomingHandler maps them to enabling, disabling or stopping detection. shakeEnabled is shared
 * state: applyShakeState and stopScreenOffDetection set it, and restartSensorIfEnabled reads it on
 * destroy or task removal to decide whether to cycle the sensor and broadcast a restart.
 */
package com.fenroza.app.features.instameetuptrigger;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import app.features.shake.ScreenStateReceiver;
import app.features.shake.ShakeListener;
import app.features.shake.ShakeSensor;
import app.util.AppUtils;

public class ShakeDetectionService extends Service {

    public static final String TAG = ShakeDetectionService.class.getSimpleName();

    /**
     * Starts true. applyShakeState can set it either way, and stopScreenOffDetection sets it back
     * to true.
     */
    public boolean shakeEnabled = true;
    public ScreenStateReceiver screenStateReceiver;

    /**
     * Codes that clients put in Message.what. IncomingHandler below switches on them.
     */
    static final int MSG_START_SHAKE_DETECTION = 553;
    static final int MSG_STOP_SHAKE_DETECTION_AND_STOP_SERVICE = 554;
    static final int MSG_STOP_SHAKE_DETECTION = 222;
    static final int MSG_START_SCREEN_OFF_DETECTION = 223;
    static final int MSG_STOP_SCREEN_OFF_DETECTION = 224;

    /**
     * Handler of incoming messages from clients.
     */
    public static class IncomingHandler extends Handler {

        public ShakeDetectionService service;

        public IncomingHandler(ShakeDetectionService service) {
            this.service = service;

        }

        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                // Both this case and the next stop the service. They differ only in the
                // shakeEnabled value that onDestroy later reads to decide on a restart.
                case MSG_START_SHAKE_DETECTION:
                    applyShakeState(service, true, true);
                    break;
                case MSG_STOP_SHAKE_DETECTION_AND_STOP_SERVICE:
                    applyShakeState(service, false, true);
                    break;
                // Disables detection without stopping the service. A later destroy then skips the
                // restart because shakeEnabled is false.
                case MSG_STOP_SHAKE_DETECTION:
                    applyShakeState(service, false, false);
                    break;
                case MSG_START_SCREEN_OFF_DETECTION:
                    service.startDefaultDetection();
                    break;
                case MSG_STOP_SCREEN_OFF_DETECTION:
                    service.stopScreenOffDetection();
                    break;
                // Unknown codes fall through to the base Handler.
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Target we publish for clients to send messages to IncomingHandler.
     */
    public final Messenger messenger = new Messenger(new IncomingHandler(this));

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // From app launch with preferences unset, the in-app keys give a count of 6 and a
        // sensitivity of 3.5f. Any other start, including a null intent, passes zeros through
        // startDefaultDetection.
        if (intent != null && intent.getBooleanExtra(KEY_IS_STARTED_FROM_APPLAUCH, false)) {
            float sensitivity = AppUtils.getPrefs(this).getFloat("shake_sensitivity_in_app", 3.5f);
            int count = AppUtils.getPrefs(this).getInt("shake_count_in_app", 6);
            startDetection(count, sensitivity);
        } else {
            startDefaultDetection();
        }
        // START_STICKY lets the system recreate the service after it is killed. The intent may
        // then be null, and the check above sends that case to the default branch.
        return START_STICKY;
    }

    public final void startDefaultDetection() {
        startDetection(0, 0);
    }

    public void startDetection(int sensitivityCount, float sensitivity) {
        // Zero means "read the preference". An in-app value stored as 0 also falls back here; for
        // example, shake_count_in_app=0 becomes shake_count, which defaults to 6.
        if (sensitivity == 0) {
            sensitivity = AppUtils.getPrefs(this).getFloat("shake_sensitivity", 3.5f);
        }
        if (sensitivityCount == 0) {
            sensitivityCount = AppUtils.getPrefs(this).getInt("shake_count", 6);
        }
        // Runs on every start, re-initialising the sensor with a new listener and the current
        // values.
        ShakeSensor.init(this, new ShakeListener(this));
        ShakeSensor.configure(sensitivity, sensitivityCount);

        // This guard registers the receiver only once across repeated starts. It uses the
        // application context, which onDestroy also uses to unregister it.
        if (screenStateReceiver == null) {
            screenStateReceiver = new ScreenStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            getApplicationContext().registerReceiver(screenStateReceiver, filter);
        }
    }

    private static final String KEY_IS_STARTED_FROM_APPLAUCH = "KEY_IS_STARTED_FROM_APPLAUCH";

    /**
     * Reached through MSG_STOP_SCREEN_OFF_DETECTION. With "shake_option" off, it re-enables the
     * flag, cycles the sensor and stops the service, and onDestroy then sees the preference off
     * and does not restart. With the option on, it restarts default detection instead.
     */
    private void stopScreenOffDetection() {
        if (!AppUtils.getPrefs(this).getBoolean("shake_option", true)) {
            shakeEnabled = true;
            ShakeSensor.unregister();
            ShakeSensor.register();
            stopSelf();
        } else {
            startDefaultDetection();
        }
    }

    /**
     * Static so that the static IncomingHandler can call it with its service. After the flag
     * changes, the sensor is unregistered and registered again, and the service stops only when
     * stopService is true.
     */
    public static void applyShakeState(ShakeDetectionService service,
            boolean shakeEnabled, boolean stopService) {
        service.shakeEnabled = shakeEnabled;
        ShakeSensor.unregister();
        ShakeSensor.register();
        if (stopService) {
            service.stopSelf();
        }
    }

    @Override public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered and nulled before the restart check, so a later start
        // registers it again.
        if (screenStateReceiver != null) {
            getApplicationContext().unregisterReceiver(screenStateReceiver);
            screenStateReceiver = null;
        }
        restartSensorIfEnabled();
    }

    @Override public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        restartSensorIfEnabled();
    }

    /**
     * Runs on destroy and on task removal. Only when both shakeEnabled and "shake_option" are on
     * does it cycle the sensor and broadcast "com.fenroza.moschool.RestartSensor".
     */
    public final void restartSensorIfEnabled() {
        boolean prefEnabled = AppUtils.getPrefs(this).getBoolean("shake_option", true);
        if (shakeEnabled && prefEnabled) {
            ShakeSensor.unregister();
            ShakeSensor.register();
            sendBroadcast(new Intent("com.fenroza.moschool.RestartSensor"));
        }
    }
}
