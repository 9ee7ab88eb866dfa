/*
 * Holds the citizen-news media permission list and the pending permission request. The callback
 * keeps only a weak reference to its activity, so the static pending field does not hold the
 * activity in memory; once the activity is gone, grant and proceed do nothing. grant opens the
 * media picker with the stored request code, and proceed asks the system for the permissions with
 * request code 5.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

import java.lang.ref.WeakReference;

public final class CitizenNewsPermissions {
    public static permissions.dispatcher.GrantableRequest pendingPermissionCallback;
    public static final String[] requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    public static final class CitizenNewsPermissionCallback implements permissions.dispatcher.GrantableRequest {
        public final WeakReference<CreateCitizenNewsActivity> activityRef;
        public final int requestCode;

        public CitizenNewsPermissionCallback(CreateCitizenNewsActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void grant() {
            CreateCitizenNewsActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.onMediaPickerRequested(this.requestCode);
            }
        }

        @Override
        public void proceed() {
            CreateCitizenNewsActivity activity = this.activityRef.get();
            if (activity != null) {
                androidx.core.app.ActivityCompat.requestPermissions(activity, CitizenNewsPermissions.requiredPermissions, 5);
            }
        }
        // Not called by this app.
        @Override
        public void cancel() {
        }
    }
}
