/*
 * Once the image is saved, passes its URI string with empty text to
 * ShareUtils.shareImageToWhatsApp, using the fragment's host activity. A failed save does nothing.
 * The fragment must still be attached, because its activity is cast to PhotoPreviewActivity and
 * used directly.
 */
package app.features.skills;

import android.net.Uri;

import app.common.share.ShareUtils;
import app.image.save.ImageSaveCallback;

import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewFragment;

public class ImageShareCallback implements ImageSaveCallback {

    public final PhotoPreviewFragment fragment;

    public ImageShareCallback(final PhotoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSaved(Uri imageUri) {
        final PhotoPreviewActivity activity = (PhotoPreviewActivity) fragment.getActivity();
        ShareUtils.shareImageToWhatsApp(activity, "", imageUri.toString());
    }

    @Override
    public void onImageSaveFailed() {

    }
}
