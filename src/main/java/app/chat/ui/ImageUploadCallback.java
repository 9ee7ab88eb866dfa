package app.chat.ui;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.app.network.ServiceManager;

/**
 * Once the image is encoded, uploads it as a string. The reply, together with the original URI and
 * source, goes to InteractResponseCallback.
 */
public final class ImageUploadCallback implements app.common.share.EncodedCallback {
	public final com.fenroza.app.features.tabscreen.InteractTabScreen activity;
	public final android.net.Uri imageUri;
	public final java.lang.String source;

	public ImageUploadCallback (InteractTabScreen activity, android.net.Uri imageUri, java.lang.String source) {
		this.activity = activity;
		this.imageUri = imageUri;
		this.source = source;
	}

	@Override public final void onEncoded (java.lang.String encoded) {
		// Each part is wrapped as a request body, and the last argument is null.
		ServiceManager.fenrozaServices.uploadImageString(ServiceManager.createTextBody("POST"), ServiceManager.createTextBody(encoded),
				ServiceManager.createTextBody("image"), null).enqueue(new InteractResponseCallback(activity, imageUri, source));
	}
}
