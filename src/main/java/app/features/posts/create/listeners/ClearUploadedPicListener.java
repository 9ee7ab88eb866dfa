/*
 * Click handler that clears the admin post's uploaded image. It empties uploadedImageUrl, removes
 * the drawable from the preview when that view exists, and hides the remove control.
 */
package app.features.posts.create.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenroza.app.features.posts.create.CreateAdminPostFragment;

public final class ClearUploadedPicListener implements View.OnClickListener {

    public final CreateAdminPostFragment fragment;

    public ClearUploadedPicListener(CreateAdminPostFragment createAdminPostFragment) {
        this.fragment = createAdminPostFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.uploadedImageUrl = "";
        ImageView imageViewUploadImage = fragment.imageViewUploadImage;
        // Only the preview view is null-checked; removeUploadedPic is used directly.
        if (imageViewUploadImage != null) {
            imageViewUploadImage.setImageDrawable(null);
        }
        fragment.removeUploadedPic.setVisibility(View.GONE);
    }
}
