/*
 * Receives the result of saving a smaller news card's image. On success it passes the card's
 * context, the stored url and the saved file's Uri string to a ShareUtils share method; a failed
 * save does nothing.
 */
package app.feed.listeners;

import android.net.Uri;

import app.common.share.ShareUtils;
import app.image.save.ImageSaveCallback;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;

public class SmallerNewsImageShareCallback implements ImageSaveCallback {
	public final SmallerNewsCard card;
	public final String url;

	public SmallerNewsImageShareCallback(SmallerNewsCard card, String url) {
		this.card = card;
		this.url = url;
	}

	@Override
	public void onImageSaveFailed() {
	}

	@Override
	public void onImageSaved(Uri uri) {
		ShareUtils.shareImageToWhatsApp(card.context, url, uri.toString());
	}
}
