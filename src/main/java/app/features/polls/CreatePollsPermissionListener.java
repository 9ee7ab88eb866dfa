/*
 * Opens the image picker for a poll background once the permissions listed in PermissionHelper are
 * granted. Otherwise it stores a pending callback in PermissionHelper and asks the system for
 * them.
 */
package app.features.polls;

import android.Manifest;
import android.view.View;

import com.fenroza.app.features.polls.CreatePollsActivity;
import permissions.dispatcher.PermissionUtils;

import java.util.Arrays;
import java.util.List;

public final class CreatePollsPermissionListener implements View.OnClickListener {
    public final CreatePollsActivity activity;

    public CreatePollsPermissionListener(CreatePollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreatePollsActivity pollsActivity = this.activity;
        List<String> permissionList = Arrays.asList(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        );
        String[] permissions = PermissionHelper.permissions;
        // The check uses PermissionHelper.permissions, not the local camera and storage list,
        // which is only handed to the pending callback.
        if (PermissionUtils.hasSelfPermissions(pollsActivity, permissions)) {
            pollsActivity.openImagePicker();
        } else {
            PermissionHelper.permissionCallback = new PermissionHelper.PermissionRequestCallback(pollsActivity, 81, permissionList);
            // The outcome arrives later through the activity's permission result handling, with
            // request code 9.
            androidx.core.app.ActivityCompat.requestPermissions(pollsActivity, permissions, 9);
        }
    }
}
