/*
 * Click listener that opens the image picker from the complaint detail activity. It passes 1, the
 * localized picker title and an empty list, and allows image and GIF as the media types.
 */
package app.comments.ui;

import android.app.Activity;
import android.view.View;

import app.util.AppUtils;

import com.esafirm.imagepicker.features.PickerMediaType;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.moschool.R;

import java.util.Collections;
import java.util.Objects;

public final class ImagePickClickListener implements View.OnClickListener {
    public final ComplaintDetailActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        AppUtils.openImagePicker(activity, 1, activity.getString(R.string.pick_image_title),
                Collections.emptyList(), PickerMediaType.IMAGE, PickerMediaType.GIF);
    }

    public ImagePickClickListener(ComplaintDetailActivity activity) {
        this.activity = activity;
    }
}
