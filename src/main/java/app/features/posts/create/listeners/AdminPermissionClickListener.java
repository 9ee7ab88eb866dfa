/*
 * Runs when the admin form's media button is tapped. If all media permissions are already granted,
 * it opens the image picker at once. Otherwise it stores a permission callback in a static field
 * and then branches: when a rationale applies it lets that callback proceed, and otherwise it asks
 * the system for the permissions directly with request code 3.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import permissions.dispatcher.PermissionUtils;

public final class AdminPermissionClickListener implements View.OnClickListener {
    public final CreateAdminPostActivity activity;

    @Override
    public final void onClick(View it) {
        CreateAdminPostActivity createAdminPostActivity = this.activity;
        Objects.requireNonNull(createAdminPostActivity);
        List<String> blockedPermissions = Arrays.asList(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
        String[] permissions = AdminPostPermissions.mediaPermissions;
        if (PermissionUtils.hasSelfPermissions(createAdminPostActivity, permissions)) {
            createAdminPostActivity.pickImage();
        } else {
            // The callback is stored before the rationale check, so proceed() below runs on this
            // same stored instance; it carries request code 81 and the camera and storage
            // permission names.
            AdminPostPermissions.callbacks = new AdminPostPermissions.AdminPermissionCallback(createAdminPostActivity, 81, blockedPermissions);
            if (PermissionUtils.shouldShowRequestPermissionRationale(createAdminPostActivity, permissions)) {
                AdminPostPermissions.callbacks.proceed();
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(createAdminPostActivity, permissions, 3);
            }
        }
    }

    public AdminPermissionClickListener(CreateAdminPostActivity createAdminPostActivity) {
        this.activity = createAdminPostActivity;
    }
}
