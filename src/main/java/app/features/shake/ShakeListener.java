package app.features.shake;

import android.content.Intent;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.app.features.instameetuptrigger.ShakeDetectedReceiver;
import com.fenroza.app.features.instameetuptrigger.ShakeDetectionService;

/**
 * Hands a detected shake to ShakeDetectedReceiver, unless the service has shake detection off or a
 * screen of the app is resumed (the app's own ShakeDetector hears it there).
 */
public class ShakeListener {
    public final ShakeDetectionService service;

    public ShakeListener(ShakeDetectionService service) {
        this.service = service;
    }

    public void onShake() {
        if (service.shakeEnabled && !BaseLocationActivity.isResumed) {
            service.sendBroadcast(new Intent(service, ShakeDetectedReceiver.class));
        }
    }
}
