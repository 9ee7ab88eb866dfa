/*
 * Opens the media picker for images, videos and GIFs once camera permission is granted, then
 * records the click through AppUtils.logEvent.
 */
package app.chat.listeners;

import android.view.View;

import app.util.AppUtils;

import com.esafirm.imagepicker.features.PickerMediaType;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.moschool.R;

import java.util.Collections;

public class UploadImageClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public UploadImageClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        // A result other than 0, PackageManager.PERMISSION_GRANTED, requests the camera permission
        // with request code 8 and stops; the picker opens only on a later click, after permission
        // is granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(chatActivity, "android.permission.CAMERA") != 0) {
            androidx.core.app.ActivityCompat.requestPermissions(chatActivity, new String[]{"android.permission.CAMERA"}, 8);
            return;
        }

        PickerMediaType[] imagePickerModes = new PickerMediaType[]{
                PickerMediaType.IMAGE,
                PickerMediaType.VIDEO,
                PickerMediaType.GIF
        };

        AppUtils.openImagePicker(
                chatActivity,
                1,
                chatActivity.getString(R.string.choose_an_image_or_video),
                Collections.emptyList(),
                imagePickerModes
        );

        // The event is logged only when the picker was opened, not on the permission path.
        AppUtils.logEvent("Clicked on Upload Image on Group");
    }
}
