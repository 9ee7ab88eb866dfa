/*
 * Response callback for replies that need no handling: onSuccess changes neither the UI nor any
 * stored state, and onFailure is not overridden here.
 */
package app.features.skills;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.userprofile.PhotoPreviewFragment;

import retrofit2.Response;

/**
 * Ignores the response body.
 */
public class PhotoPreviewEmptyCallback extends ResponseCallback {

    public PhotoPreviewEmptyCallback(final PhotoPreviewFragment fragment) {

    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        JsonElement objectApiResponse = (JsonElement) response;
    }
}
