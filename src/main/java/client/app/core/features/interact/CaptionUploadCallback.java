/*
 * Hands the encoded guideline photo string to the image upload endpoint as three text parts. When
 * the server's status check passes, it passes the response body and the caption on to the feed
 * screen, which posts the photo. The screen and caption are held here because the upload finishes
 * after onEncoded has returned.
 */
package client.app.core.features.interact;

import android.net.Uri;

import app.common.api.ResponseCallback;
import app.common.share.EncodedCallback;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

/**
 * Uploads the encoded guideline photo; once the server has stored it, the screen posts it with its
 * caption (uploadGuidelinePhoto reads the returned "image_url").
 */
public final class CaptionUploadCallback implements EncodedCallback {
    public final InteractTabScreen screen;
    public final Uri uri;
    public final String caption;

    public CaptionUploadCallback(InteractTabScreen screen, Uri uri, String caption) {
        this.screen = screen;
        this.uri = uri;
        this.caption = caption;
    }

    @Override
    public void onEncoded(String encoded) {
        // Each value is wrapped as a text body by ServiceManager, and the call is enqueued, so
        // handleSuccess runs asynchronously, after onEncoded returns.
        ServiceManager.fenrozaServices.uploadImageString(ServiceManager.createTextBody("POST"),
                ServiceManager.createTextBody(encoded), ServiceManager.createTextBody("image"), null)
                .enqueue(new ResponseCallback<JsonElement>() {
                    @Override
                    public void handleSuccess(JsonElement body, Response<?> response) {
                        // A body that fails ServiceManager.isStatusPass is dropped here, so
                        // nothing is posted for that upload.
                        if (ServiceManager.isStatusPass(body, response)) {
                            screen.uploadGuidelinePhoto(body, caption);
                        }
                    }
                });
    }
}
