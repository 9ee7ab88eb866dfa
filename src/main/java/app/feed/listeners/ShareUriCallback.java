/*
 * Shares a saved image for a news card. Once the image is saved, the stored text and the URI as a
 * string go to ShareUtils with the card's context; a failed save does nothing.
 */
package app.feed.listeners;

import android.net.Uri;

import com.fenroza.app.features.feed.cardview.BiggerNewsCard;

import app.common.share.ShareUtils;
import app.image.save.ImageSaveCallback;

public class ShareUriCallback implements ImageSaveCallback {
    public final BiggerNewsCard card;
    public final String text;

    public ShareUriCallback(BiggerNewsCard card, String text) {
        this.card = card;
        this.text = text;
    }

    @Override
    public void onImageSaved(Uri uri) {
        ShareUtils.shareImageToWhatsApp(card.context, text, uri.toString());
    }

    @Override
    public void onImageSaveFailed() {

    }
}
