/*
 * Starts the image picker from the program screen when the media button is tapped.
 */
package app.features.live.listeners;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.moschool.R;

import java.util.Collections;

/**
 * Opens the picker for an image or GIF to attach to a program comment.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final ProgramDetailActivity activity;

    public MediaClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The picker title comes from a string resource, and the type array allows only still
        // images and GIFs, so other media types are not offered.
        AppUtils.openImagePicker(activity, 1, activity.getString(R.string.pick_image_title),
                Collections.emptyList(),
                new com.esafirm.imagepicker.features.PickerMediaType[]{com.esafirm.imagepicker.features.PickerMediaType.IMAGE, com.esafirm.imagepicker.features.PickerMediaType.GIF});
    }
}
