/*
 * On click, opens the app's image picker from the post detail activity, with the pick_image_title
 * string as its title.
 */
package app.features.postdetails;

import android.app.Activity;
import android.view.View;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.moschool.R;

import app.util.AppUtils;

import java.util.Collections;

public final class ImagePickerClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // The media type array offers both still images and GIFs in the picker. The count 1 and
        // the empty list are passed to AppUtils.openImagePicker as they are.
        AppUtils.openImagePicker(activity, 1, activity.getString(R.string.pick_image_title),
                Collections.emptyList(),
                new com.esafirm.imagepicker.features.PickerMediaType[]{com.esafirm.imagepicker.features.PickerMediaType.IMAGE, com.esafirm.imagepicker.features.PickerMediaType.GIF});
    }

	public ImagePickerClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	private final PostDetailActivity activity;
}
