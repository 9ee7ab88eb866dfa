/*
 * Mutable holder of a single LatLng, set at construction.
 */
package app.model2;

import com.google.android.gms.maps.model.LatLng;

public class LatLngHolder {

    public LatLng latLng;

    public LatLngHolder(LatLng latLng, float accuracy) {
        this.latLng = latLng;
    }
}
