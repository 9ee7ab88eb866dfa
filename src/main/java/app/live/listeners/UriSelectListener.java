/*
 * Once an image has been saved, passes the stored context and url and the saved image's Uri as a
 * string to ShareUtils.shareImageToWhatsApp. A failed save does nothing.
 */
package app.live.listeners;

import android.content.Context;
import android.net.Uri;

import app.image.save.ImageSaveCallback;
import app.common.share.ShareUtils;

public final class UriSelectListener implements ImageSaveCallback {
    public final Context context;
    public final String url;

    public UriSelectListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onImageSaved(Uri imageUri) {
        ShareUtils.shareImageToWhatsApp(context, url, imageUri.toString());
    }

    @Override
    public void onImageSaveFailed() {

    }
}
