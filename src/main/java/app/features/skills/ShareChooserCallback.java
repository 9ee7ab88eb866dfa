package app.features.skills;

import android.content.Intent;
import android.net.Uri;

import app.common.share.ShareUtils;
import app.image.save.ImageSaveCallback;

import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewFragment;

/**
 * After the image is saved, shares it through a system chooser so the user picks the target app.
 */
public class ShareChooserCallback implements ImageSaveCallback {

    public final PhotoPreviewFragment fragment;

    public ShareChooserCallback(final PhotoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSaved(Uri imageUri) {

        final PhotoPreviewActivity activity = (PhotoPreviewActivity) fragment.getActivity();
        // The uri is passed as a String; the type allows any image format.
        Intent intent = ShareUtils.createImageIntent(activity, "image/*", imageUri.toString());
        activity.startActivity(Intent.createChooser(intent, "Share to"));
    }

    @Override
    public void onImageSaveFailed() {

    }
}
