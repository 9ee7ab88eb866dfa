/*
 * Keeps the storage and camera permission pair for the admin post's image picker, and a callback
 * that the permissions dispatcher library drives. grant() opens the picker at once, while
 * proceed() asks the system for both permissions. Each looks up the activity through a weak
 * reference and does nothing once the activity has been collected.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AdminPostPermissions {
    public static final String[] mediaPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public static permissions.dispatcher.GrantableRequest callbacks;

    public final static class AdminPermissionCallback implements permissions.dispatcher.GrantableRequest {
        public final WeakReference activityRef;
        public final int requestCode;
        public final List permissions;

        @Override
        public void grant() {
            CreateAdminPostActivity activity = (CreateAdminPostActivity) this.activityRef.get();
            if (activity == null) {
                return;
            }
            activity.pickImage();
        }

        @Override
        public void proceed() {
            CreateAdminPostActivity activity = (CreateAdminPostActivity) this.activityRef.get();
            if (activity == null) {
                return;
            }
            // The user's answer is delivered to the activity's onRequestPermissionsResult under
            // request code 3.
            androidx.core.app.ActivityCompat.requestPermissions(activity, AdminPostPermissions.mediaPermissions, 3);
        }

        public AdminPermissionCallback(CreateAdminPostActivity activity, int requestCode, List permissions) {
            this.activityRef = new WeakReference((CreateAdminPostActivity) activity);
            this.requestCode = requestCode;
            this.permissions = permissions;
        }
        // Not called by this app.
        @Override
        public void cancel() {
        }
    }
}
