/*
 * Holds two permission request callbacks for the tab screen activity, one for storage before
 * picking media and one for camera plus storage before editing the profile. It also holds the
 * static permission arrays and static slots for pending requests. Each callback keeps the activity
 * only weakly, so grant and proceed do nothing once it has been collected. Storage requests go to
 * the system with code 17 and camera requests with code 16.
 */
package app.chat.ui;

import android.Manifest;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PermissionHelper {

    /**
     * Guards media picking behind the storage read permission.
     */
    public static final class StoragePermissionCallback implements permissions.dispatcher.GrantableRequest {
        public final WeakReference<TabScreenActivity> activityRef;
        public final int requestCode;
        public final List<String> permissionList;

        public StoragePermissionCallback (TabScreenActivity activity, int requestCode, List<String> permissionList) {
            // A weak reference lets the activity be collected while a request is pending; grant
            // and proceed both check it for null first.
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
            this.permissionList = permissionList;
        }

        // runs the guarded action
        @Override
        public void grant() {
            TabScreenActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The requestCode given at construction goes to pickMedia; it is separate from the
            // system request code 17 used in proceed.
            activity.pickMedia(requestCode);
        }

        // asks the system for the permissions
        @Override
        public void proceed() {
            TabScreenActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The system reports the result to the activity under request code 17.
            androidx.core.app.ActivityCompat.requestPermissions(activity, storagePermissions, 17);
        }
        // Not called by this app.
        @Override
        public void cancel() {
        }
    }

    /**
     * Guards opening the profile editor behind the camera and storage read permissions.
     */
    public static final class CameraPermissionCallback implements permissions.dispatcher.GrantableRequest {
        public final WeakReference<TabScreenActivity> activityRef;
        public final int requestCode;
        public final List<String> permissionList;

        public CameraPermissionCallback(TabScreenActivity activity, int requestCode, List<String> permissionList) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
            this.permissionList = permissionList;
        }

        // runs the guarded action
        @Override
        public void grant() {
            TabScreenActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The stored requestCode is not passed here; only the activity is needed.
            activity.openEditProfile();
        }

        // asks the system for the permissions
        @Override
        public void proceed() {
            TabScreenActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Asks for both storage read and camera under code 16, so the result can be told apart
            // from the storage request's 17.
            androidx.core.app.ActivityCompat.requestPermissions(activity, cameraPermissions, 16);
        }
        // Not called by this app.
        @Override
        public void cancel() {
        }
    }

    /**
     * Static slot for a pending camera request; it is not assigned in this class.
     */
    public static permissions.dispatcher.GrantableRequest cameraPermissionCallback;
    /**
     * Single storage read permission, used by StoragePermissionCallback.
     */
    public static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Static slot for a pending storage request; it is not assigned in this class.
     */
    public static permissions.dispatcher.GrantableRequest storagePermissionCallback;
    /**
     * Used by CameraPermissionCallback, so the camera request also asks for storage read.
     */
    public static final String[] cameraPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
}
