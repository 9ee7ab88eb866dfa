package app.features.shake;

import android.content.Intent;

import com.fenroza.app.features.instameetuptrigger.ShakeDetectedReceiver;
import com.fenroza.app.features.instameetuptrigger.ShakeDetectionService;

/**
 * Hands a detected shake to ShakeDetectedReceiver, unless the service has shake detection off.
 */
public class ShakeListener {
    public final ShakeDetectionService service;

    public ShakeListener(ShakeDetectionService service) {
        this.service = service;
    }

    public void onShake() {
        if (service.shakeEnabled) {
            service.sendBroadcast(new Intent(service, ShakeDetectedReceiver.class));
        }
    }
}
