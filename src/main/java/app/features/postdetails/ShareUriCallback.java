/*
 * Once an image has been saved, shares the saved file's URI together with the stored URL to
 * WhatsApp through ShareUtils; a failed save is ignored.
 */
package app.features.postdetails;

import android.net.Uri;

import app.common.share.ShareUtils;
import app.image.save.ImageSaveCallback;

import com.fenroza.app.features.posts.details.NewsDetailsActivity;

public class ShareUriCallback implements ImageSaveCallback {
    public final NewsDetailsActivity activity;
    /**
     * Passed unchanged to the share call alongside the image URI.
     */
    public final String url;

    public ShareUriCallback(NewsDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onImageSaveFailed() {
    }

    @Override
    public void onImageSaved(Uri uri) {
        ShareUtils.shareImageToWhatsApp(this.activity, this.url, uri.toString());
    }
}
