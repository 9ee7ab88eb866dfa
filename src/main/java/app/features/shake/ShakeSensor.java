package app.features.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The accelerometer watch behind background shake detection. One watch is kept for the process:
 * init replaces it and starts listening, register and unregister start and stop it. A shake is
 * reported when the acceleration (gravity included) goes past the sensitivity, in g, the
 * configured number of times with no more than half a second between two of them.
 */
public final class ShakeSensor implements SensorEventListener {
    public static final long GAP_MS = 500L;

    public static ShakeSensor instance;

    public final SensorManager sensorManager;
    public final ShakeListener listener;
    public float sensitivity = 3.5f;
    public int shakeCount = 6;
    public int peaks;
    public long lastPeak;

    public ShakeSensor(SensorManager sensorManager, ShakeListener listener) {
        this.sensorManager = sensorManager;
        this.listener = listener;
    }

    public static void init(Context context, ShakeListener listener) {
        unregister();
        instance = new ShakeSensor((SensorManager) context.getSystemService(Context.SENSOR_SERVICE), listener);
        register();
    }

    public static void configure(float sensitivity, int shakeCount) {
        if (instance != null) {
            instance.sensitivity = sensitivity;
            instance.shakeCount = shakeCount;
        }
    }

    public static void register() {
        if (instance != null && instance.sensorManager != null) {
            Sensor accelerometer = instance.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                instance.sensorManager.registerListener(instance, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public static void unregister() {
        if (instance != null && instance.sensorManager != null) {
            instance.sensorManager.unregisterListener(instance);
            instance.peaks = 0;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gx = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gy = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gz = event.values[2] / SensorManager.GRAVITY_EARTH;
        if (Math.sqrt(gx * gx + gy * gy + gz * gz) < sensitivity) {
            return;
        }
        long now = event.timestamp / 1000000L;
        peaks = now - lastPeak > GAP_MS ? 1 : peaks + 1;
        lastPeak = now;
        if (peaks >= shakeCount) {
            peaks = 0;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
