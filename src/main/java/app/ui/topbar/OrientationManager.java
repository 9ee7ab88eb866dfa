/*
 * Shared accelerometer watcher that turns gravity readings into one of four screen angles and
 * passes changes to registered listeners. getInstance creates the single instance and stores the
 * caller's ContentResolver on every call. Listeners are held through weak references. The sensor
 * is registered when the list reaches one entry and unregistered when it becomes empty.
 * AccelerometerListener keeps the last angle in the shared orientation field and notifies only on
 * a change.
 */
package app.ui.topbar;

import android.content.ContentResolver;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.provider.Settings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OrientationManager {

    public static ContentResolver contentResolver;
    public static OrientationManager instance;
    public ArrayList<WeakReference<OrientationListener>> listeners = new ArrayList(3);
    /**
     * This is the last detected angle in degrees, starting at 0.
     */
    public int orientation = 0;
    public SensorEventListener sensorListener = new AccelerometerListener();
    public SensorManager sensorManager;

    public OrientationManager(Context context) {

        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static OrientationManager getInstance(Context context) {

        contentResolver = context.getContentResolver();
        if (instance == null) instance = new OrientationManager(context);

        return instance;
    }

    public void addListener(OrientationListener listener) {

        // The same listener is stored only once, matched by identity.
        if (findListenerReference(listener) == null)
            listeners.add(new WeakReference<OrientationListener>(listener));

        // The sensor is registered only when the first listener arrives.
        if (listeners.size() == 1)
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final WeakReference<OrientationListener> findListenerReference(OrientationListener listener) {

        for (WeakReference ref : listeners)
            if (ref.get() == listener)
                return ref;

        return null;
    }

    public void removeListener(OrientationListener listener) {

        WeakReference ref = findListenerReference(listener);

        if (ref != null)
            listeners.remove(ref);

        if (listeners.size() == 0)
            sensorManager.unregisterListener(sensorListener);
    }

    public interface OrientationListener {

        void onOrientationChanged(int orientation);
    }

    public class AccelerometerListener implements SensorEventListener {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        public void onSensorChanged(SensorEvent event) {

            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];

            // ignore readings while the device lies roughly flat
            if (z > 7 || z < -7)
                return;

            int newOrientation;
            final int oldOrientation = orientation;

            // Each axis must pass ±5 to count. Gravity of about 9.8 on positive y gives 0, on
            // negative x gives 90, on negative y gives 180 and on positive x gives 270. Readings
            // between the thresholds, such as x 4 and y 4, keep the old angle.
            if (x < 5 && x > -5 && y > 5)
                newOrientation = 0;

            else if (x < -5 && y < 5 && y > -5)
                newOrientation = 90;

            else if (x < 5 && x > -5 && y < -5)
                newOrientation = 180;

            else if (x > 5 && y < 5 && y > -5)
                newOrientation = 270;

            else
                newOrientation = oldOrientation;


            if (oldOrientation != newOrientation) {
                orientation = newOrientation;

                // The auto-rotate setting is read anew for each live listener, and 0 is used when
                // the setting is absent.
                final ArrayList<WeakReference> brokenLinks = new ArrayList<>();

                // notify only when auto-rotation is enabled; collect collected listeners for removal
                for (WeakReference ref : listeners)
                    if (ref.get() == null)
                        brokenLinks.add(ref);

                    else if (Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1)
                        ((OrientationListener) ref.get()).onOrientationChanged(orientation);


                // Removal happens after the loop because changing the list inside the for-each
                // would throw ConcurrentModificationException.
                for (WeakReference ref : brokenLinks)
                    listeners.remove(ref);
            }
        }
    }
}
