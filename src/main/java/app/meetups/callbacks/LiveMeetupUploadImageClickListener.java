/*
 * Click handler for the live meetup's upload button. Without the camera permission it only
 * requests that permission, and the tap does nothing else. Once the permission is granted it opens
 * the image picker for images, videos and GIFs and logs an analytics event.
 */
package app.meetups.callbacks;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.moschool.R;

import java.util.Collections;

public final class LiveMeetupUploadImageClickListener implements View.OnClickListener {

    public final LiveMeetupActivity activity;

    public LiveMeetupUploadImageClickListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The outcome of this request is delivered to the activity's permission callback under
            // request code 8.
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 8);
        } else {
            com.esafirm.imagepicker.features.PickerMediaType imageAndVideo[] = {com.esafirm.imagepicker.features.PickerMediaType.IMAGE, com.esafirm.imagepicker.features.PickerMediaType.VIDEO, com.esafirm.imagepicker.features.PickerMediaType.GIF};
            // An empty list is passed, so the picker opens with nothing preselected, and its title
            // comes from the choose_an_image_or_video string.
            AppUtils.openImagePicker(activity, 1, activity.getString(R.string.choose_an_image_or_video), Collections.emptyList(), imageAndVideo);
            AppUtils.logEvent("Clicked on Upload Image on Group");

        }
    }
}
