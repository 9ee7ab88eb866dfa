/*
 * Response callback for post detail requests that need nothing done with their result.
 */
package app.features.postdetails;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.google.gson.JsonElement;

import retrofit2.Response;
import app.common.api.ResponseCallback;

public class NoOpCallback extends ResponseCallback {
    /**
     * The activity parameter is not stored.
     */
    public NoOpCallback(PostDetailActivity postDetailActivity) {
    }

    @Override // app.common.api.ResponseCallback
    public void onSuccess(Object o, Response response) {
        // Casting to JsonElement is the only step; the value is discarded, and a body of another
        // type would throw ClassCastException.
        JsonElement jsonElement = (JsonElement) o;
    }
}
