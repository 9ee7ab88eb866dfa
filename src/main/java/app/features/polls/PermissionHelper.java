/*
 * Holds the storage and camera permission list, plus a request object that CreatePollsActivity's
 * permission flow calls back into. PermissionRequestCallback keeps the activity only through a
 * WeakReference, so grant and proceed do nothing once the activity has been collected. grant opens
 * the image picker, and proceed asks the system for both permissions with request code 9.
 */
package app.features.polls;

import android.Manifest;

import com.fenroza.app.features.polls.CreatePollsActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Helper for the permissions requested by CreatePollsActivity.
 */
public final class PermissionHelper
{

    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Pending permission request.
     */
    public static permissions.dispatcher.GrantableRequest permissionCallback;

    /**
     * Permission request bound to a CreatePollsActivity.
     */
    public static final class PermissionRequestCallback implements permissions.dispatcher.GrantableRequest
    {

        /**
         * The reference is weak so that a pending request kept in the static permissionCallback
         * field does not hold a finished activity in memory.
         */
        public final WeakReference<CreatePollsActivity> activityRef;
        public final int requestCode;
        public final List<String> pendingPermissions;

        public PermissionRequestCallback(CreatePollsActivity activity,
                                         int requestCode, List<String> pendingPermissions)
        {
            this.activityRef = new WeakReference<CreatePollsActivity>(activity);
            this.requestCode = requestCode;
            this.pendingPermissions = pendingPermissions;
        }

        @Override
        public void grant()
        {
            CreatePollsActivity activity = activityRef.get();
            if (activity == null)
            {
                return;
            }
            activity.openImagePicker();
        }

        @Override
        public void proceed()
        {
            CreatePollsActivity activity = activityRef.get();
            if (activity == null)
            {
                return;
            }
            androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 9);
        }
        // Not called by this app.
        @Override
        public void cancel() {
        }
    }

}
