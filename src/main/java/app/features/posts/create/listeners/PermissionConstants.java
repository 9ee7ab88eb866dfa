/*
 * Holds the storage and camera permission list for the complaint form and a GrantableRequest that
 * resumes media picking once the permissions are granted. The request keeps only a weak reference
 * to the activity, so grant and proceed do nothing once the activity has been collected.
 */
package app.features.posts.create.listeners;

import androidx.core.app.ActivityCompat;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PermissionConstants {

    /**
     * A single static slot for the pending request, shared by every caller.
     */
    public static permissions.dispatcher.GrantableRequest permissionCallback;
    public static final String[] permissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"
    };

    public static final class PermissionRequestCallback implements permissions.dispatcher.GrantableRequest {
        public final WeakReference<CreateComplaintsActivity> activityRef;
        public final int requestCode;
        public final List<String> permissionList;
        /**
         * The media kind to pick when grant runs.
         */
        public final UploadMediaKind pendingAction;

        public PermissionRequestCallback(CreateComplaintsActivity activity,
                                  int code, List<String> list,
                                  UploadMediaKind mediaType) {
            WeakReference<CreateComplaintsActivity> weakReference =
                    new WeakReference<>(activity);

            activityRef = weakReference;
            requestCode = code;
            permissionList = list;
            pendingAction = mediaType;
        }

        @Override
        public void grant() {
            CreateComplaintsActivity activity = activityRef.get();
            if(activity == null) return;
            activity.pickMedia(pendingAction);
        }

        @Override
        public void proceed() {
            CreateComplaintsActivity activity = activityRef.get();
            if(activity == null) return;
            // Requests the static storage and camera pair with code 6.
            ActivityCompat.requestPermissions(activity,
                    permissions, 6);

        }
        // Not called by this app.
        @Override
        public void cancel() {
        }
    }
}
