/*
 * Network callback that, when the response passes the status check, hands the response body and
 * the stored text to the interact tab's guideline photo upload.
 */
package app.chat.ui;

import android.net.Uri;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class InteractResponseCallback extends ResponseCallback {
    public final InteractTabScreen screen;
    public final Uri uri;
    /**
     * Text passed along with the body to the upload on success.
     */
    public final String text;

    public InteractResponseCallback(InteractTabScreen screen, Uri uri, String text1) {
        this.screen = screen;
        this.uri = uri;
        this.text = text1;
    }

    @Override
    public void onSuccess(Object o, Response response) {
        // Cast before the check, so a body that is not a Gson JsonElement throws here.
        com.google.gson.JsonElement body = (com.google.gson.JsonElement) o;
        if (ServiceManager.isStatusPass(body, response)) {
            String tag = InteractTabScreen.class.getSimpleName();
            screen.uploadGuidelinePhoto(body, this.text);
        }
    }
}
