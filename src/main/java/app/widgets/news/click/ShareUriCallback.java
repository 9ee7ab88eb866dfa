/*
 * Image-save callback that shares a saved image: once the image is saved, its local Uri string and
 * the original URL go to ShareUtils.shareImageToWhatsApp.
 */
package app.widgets.news.click;

import android.net.Uri;

import app.common.share.ShareUtils;
import app.image.save.ImageSaveCallback;

import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;

public class ShareUriCallback implements ImageSaveCallback {
    public final NewsBasicDetailsCard card;
    public final String url;

    public ShareUriCallback(NewsBasicDetailsCard card, String url) {
        this.card = card;
        this.url = url;
    }

    @Override
    public void onImageSaved(Uri path) {
        ShareUtils.shareImageToWhatsApp(card.context, url, path.toString());
    }

    /**
     * A failed save produces no share and no message.
     */
    @Override
    public void onImageSaveFailed() {

    }
}
