/*
 * Starts media picking for citizen news from the media header. The header's selectionListener must
 * be a CreateCitizenNewsActivity. If the required permissions are already held, the picker is
 * requested with argument 2. Otherwise a pending callback carrying the same argument is stored in
 * CitizenNewsPermissions and the system permission dialog is shown.
 */
package app.features.posts.create.listeners;

import permissions.dispatcher.PermissionUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.app.features.posts.create.MediaContainerHeader;

public final class MediaPickClickListener implements View.OnClickListener {
  public final MediaContainerHeader container;

  public MediaPickClickListener(MediaContainerHeader container) {
    this.container = container;
  }

  @Override public final void onClick(View view) {
    // This cast throws ClassCastException if the header's listener is any other type.
    CreateCitizenNewsActivity activity = (CreateCitizenNewsActivity) container.selectionListener;
    String[] permissions = CitizenNewsPermissions.requiredPermissions;
    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
      activity.onMediaPickerRequested(2);
    } else {
      // Keep the pending request until the permission result comes back
      CitizenNewsPermissions.pendingPermissionCallback = new CitizenNewsPermissions.CitizenNewsPermissionCallback(activity, 2);
      // Request code 5 comes back to the activity's onRequestPermissionsResult with the user's
      // answer.
      ActivityCompat.requestPermissions(activity, permissions, 5);
    }
  }
}
