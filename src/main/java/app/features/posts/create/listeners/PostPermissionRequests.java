/*
 * Holds the shared state for the media permission flow of CreatePostRecoActivity: a static pending
 * request and the two permissions it asks for. The callback keeps only a weak reference to the
 * activity, so a pending request does not keep a destroyed activity in memory. grant() opens the
 * media picker and proceed() asks the system again with request code 10.
 */
package app.features.posts.create.listeners;

import androidx.core.app.ActivityCompat;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PostPermissionRequests {
    /**
     * Static, so it lives longer than any one activity; it is assigned outside this class.
     */
    public static permissions.dispatcher.GrantableRequest pendingCallback;
    public static final String[] mediaPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    public static final class PermissionRequestCallback implements permissions.dispatcher.GrantableRequest {
        /**
         * get() returns null once the activity has been collected, and each method then returns
         * without doing anything.
         */
        public final WeakReference<CreatePostRecoActivity> activityRef;
        public final List<String> permissions;
        /**
         * The stored requestCode and permissions are not read here; proceed() always uses
         * mediaPermissions and request code 10.
         */
        public final int requestCode;

        public PermissionRequestCallback(CreatePostRecoActivity activity, int requestCode, List<String> permissions) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
            this.permissions = permissions;
        }

        @Override
        public void grant() {
            final CreatePostRecoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.openMediaPicker();
        }

        @Override
        public void proceed() {
            final CreatePostRecoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Request code 10 comes back to the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, mediaPermissions, 10);
        }
        // Not called by this app.
        @Override
        public void cancel() {
        }
    }
}
