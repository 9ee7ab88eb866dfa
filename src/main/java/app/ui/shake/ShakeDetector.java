/*
 * Reads the accelerometer and counts readings whose magnitude reaches the threshold, grouped in
 * half-second windows. The listener fires on the third such reading in a window, and then not
 * again until the quiet period has passed. start registers the detector with a SensorManager and
 * keeps it so stop can unregister. The counting state is held in fields that only onSensorChanged
 * changes.
 */
package app.ui.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells its listener when the device is shaken: the acceleration (gravity included) must go past
 * 2.7 g at least three times within half a second. At most one shake is reported per second.
 */
public class ShakeDetector implements SensorEventListener {

    public interface Listener {
        void onShake();
    }

    public static final float SHAKE_THRESHOLD_G = 2.7f;
    public static final long WINDOW_MS = 500L;
    public static final long QUIET_MS = 1000L;

    public final Listener listener;
    public SensorManager sensorManager;
    public long windowStart;
    public int peaks;
    public long lastShake;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /** Starts listening; false when the device has no accelerometer. */
    public boolean start(SensorManager sensorManager) {
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        this.sensorManager = sensorManager;
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        return true;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each axis is divided by standard gravity, so a device at rest measures a magnitude of
        // about 1 and 2.7 needs a sharp jolt.
        float gx = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gy = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gz = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gx * gx + gy * gy + gz * gz);
        if (gForce < SHAKE_THRESHOLD_G) {
            return;
        }
        // Sensor timestamps are in nanoseconds; dividing by a million gives milliseconds. A strong
        // reading more than 500 ms after the window's start opens a new window with the count
        // reset. Example: peaks at 0, 200 and 400 ms fire a shake; peaks at 0, 300 and 600 ms do
        // not, because 600 opens a new window with a count of 1.
        long now = event.timestamp / 1000000L;
        if (now - windowStart > WINDOW_MS) {
            windowStart = now;
            peaks = 0;
        }
        peaks++;
        // A third peak within a second of the last shake is not reported, and peaks is not reset,
        // so a later peak in the same window can still fire once the quiet period is over.
        if (peaks >= 3 && now - lastShake > QUIET_MS) {
            lastShake = now;
            peaks = 0;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
