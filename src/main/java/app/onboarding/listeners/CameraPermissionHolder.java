/*
 * Holds the camera and storage permission set, plus a static slot for a pending request from the
 * onboarding picture screen. PermissionRequestCallback reaches the activity only through a
 * WeakReference, so grant() and proceed() do nothing once the activity has been collected. grant()
 * opens the photo picker directly, while proceed() asks the system for CAMERA_PERMISSIONS through
 * ActivityCompat.
 */
package app.onboarding.listeners;

import android.Manifest;

import com.fenroza.app.features.onboarding.GetOnboardingPictureActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class CameraPermissionHolder {

    public static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Static, so a pending request outlives any single activity instance; the callback stored here
     * holds its activity only weakly.
     */
    public static permissions.dispatcher.GrantableRequest permissionCallback;

    public static final class PermissionRequestCallback implements permissions.dispatcher.GrantableRequest {

        public final int requestCode;

        public final WeakReference<GetOnboardingPictureActivity> activityRef;

        public final List<String> permissions;

        public PermissionRequestCallback(GetOnboardingPictureActivity activity, int requestCode, List<String> permissions) {
            // The weak reference keeps this callback, which may sit in the static field, from
            // holding the activity in memory.
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
            this.permissions = permissions;
        }

        @Override
        public void grant() {
            final GetOnboardingPictureActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            activity.openPhotoPicker();
        }

        @Override
        public void proceed() {
            final GetOnboardingPictureActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // The stored requestCode and permissions fields are not read here. The request always
            // uses CAMERA_PERMISSIONS and the fixed code 11, which is the code the permission
            // result comes back with.
            androidx.core.app.ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 11 );
        }

        // Not called by this app.

        @Override

        public void cancel() {

        }
    }
}
