package app.features.posts.create.listeners;

import androidx.core.app.ActivityCompat;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PermissionConstants {

    public static x.a.a permissionCallback;
    /**
     * Storage read and camera access, requested together.
     */
    public static final String[] permissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"
    };

    public static final class PermissionRequestCallback implements x.a.a {
        /**
         * The weak reference keeps a pending callback from holding the activity alive. Both
         * callbacks return without action once the activity is gone.
         */
        public final WeakReference<CreateComplaintsActivity> activityRef;
        public final int requestCode;
        public final List<String> permissionList;
        public final MediaType2 pendingAction;

        public PermissionRequestCallback(CreateComplaintsActivity activity,
                                  int code, List<String> list,
                                  MediaType2 mediaType) {
            WeakReference<CreateComplaintsActivity> weakReference =
                    new WeakReference<>(activity);

            activityRef = weakReference;
            requestCode = code;
            permissionList = list;
            pendingAction = mediaType;
        }

        @Override
        public void a() {
            CreateComplaintsActivity activity = activityRef.get();
            if(activity == null) return;
            // Resumes the media pick that was stored when this callback was built.
            activity.pickMedia(pendingAction);
        }

        @Override
        public void b() {
            CreateComplaintsActivity activity = activityRef.get();
            if(activity == null) return;
            // Requests the full shared permissions array, not permissionList.
            ActivityCompat.requestPermissions(activity,
                    permissions, 6);

        }
    }
}
