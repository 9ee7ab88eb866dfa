/*
 * Starts picking a profile photo on the onboarding picture screen, checking the camera permission
 * set first.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.GetOnboardingPictureActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import permissions.dispatcher.PermissionUtils;

public final class PhotoPickClickListener implements View.OnClickListener {
    public final GetOnboardingPictureActivity activity;

    public PhotoPickClickListener(GetOnboardingPictureActivity activity) {
        this.activity = activity;
    }

    // Opens the photo picker once the permissions are granted, otherwise asks for them
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        List<String> permissions = Arrays.asList("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        // Only this array decides whether permission is granted and what is requested; the list
        // above is handed only to the request callback.
        String[] required = CameraPermissionHolder.CAMERA_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, required)) {
            activity.openPhotoPicker();
            return;
        }
        // Saved in a static field, so it outlives this listener; each click without permission
        // replaces the previous one.
        CameraPermissionHolder.permissionCallback = new CameraPermissionHolder.PermissionRequestCallback(activity, 663, permissions);
        // When a rationale is due, the callback's proceed() runs; otherwise the system dialog is
        // requested directly with request code 11.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, required)) {
            CameraPermissionHolder.permissionCallback.proceed();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(activity, required, 11);
        }
    }
}
