/*
 * Holds the permissions asked for before picking an event location: fine location only.
 */
package app.features.posts.create.listeners;

import android.Manifest;

public final class LocationPermissions {
    public static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
}
