/*
 * Once the image is saved, shares it to Instagram. It first asks PackageManager whether that app's
 * package exists and is enabled, and shows a toast if it does not. Otherwise it opens a chooser
 * for an image intent limited to that package. A failed save does nothing.
 */
package app.features.skills;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.common.share.ShareUtils;
import app.image.save.ImageSaveCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewFragment;

public class InstagramShareCallback implements ImageSaveCallback {

    public final PhotoPreviewFragment fragment;

    public InstagramShareCallback(final PhotoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSaved(Uri imageUri) {
        final PhotoPreviewActivity activity = (PhotoPreviewActivity) fragment.getActivity();
        String stringImageUri = imageUri.toString();
        PackageManager pm = activity.getPackageManager();
        boolean isInstalled = false;
        // getApplicationInfo throws NameNotFoundException when the package is absent, and a
        // disabled package reports enabled as false. Both cases leave isInstalled false and take
        // the toast path.
        try {
            ApplicationInfo info = pm.getApplicationInfo("com.instagram.android", 0);
            isInstalled = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as not installed
        }
        if (!isInstalled) {
            FenrozaApp.showToast(activity, "Instagram is not installed on your device");
        } else {
            Intent intent = ShareUtils.createImageIntent(activity, "image/*", stringImageUri);
            // setPackage narrows the intent, so the chooser offers only targets inside that
            // package.
            intent.setPackage("com.instagram.android");
            activity.startActivity(Intent.createChooser(intent, "Share to"));
        }
    }

    @Override
    public void onImageSaveFailed() {

    }
}
