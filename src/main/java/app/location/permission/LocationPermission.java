package app.location.permission;

import com.fenroza.app.features.location.AskLocationAccessActivity;

import permissions.dispatcher.PermissionUtils;

public final class LocationPermission {
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Goes straight to handlePermissionGranted when c_2.a accepts the activity and
     * LOCATION_PERMISSIONS; otherwise requests them through ActivityCompat.requestPermissions, passing 0.
     */
    public static void requestLocationPermission(AskLocationAccessActivity askLocationAccessActivity) {
        if (PermissionUtils.hasSelfPermissions(askLocationAccessActivity, LOCATION_PERMISSIONS)) {
            askLocationAccessActivity.handlePermissionGranted();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(askLocationAccessActivity, LOCATION_PERMISSIONS, 0);
        }
    }
}
