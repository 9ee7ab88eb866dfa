/*
 * Loads a single news post: hides the loader, then binds the first post of the response to the
 * activity; a network failure shows the loader's error state instead.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class NewsDetailsLoadCallback extends ResponseCallback {
    public final NewsDetailsActivity activity;

    public NewsDetailsLoadCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        JsonElement body = (JsonElement) result;
        // Hiding comes before the checks so the loader goes away even when the status fails or the
        // activity is gone.
        activity.loaderView.hide();
        if (!ServiceManager.isStatusPass(body, response) || activity.isDestroyed()) {
            return;
        }
        // Only element 0 of the posts array is used, and any further entries are ignored.
        JsonObject post = body.getAsJsonObject().getAsJsonArray("posts").get(0).getAsJsonObject();
        activity.bindPost(post);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.loaderView.showError();
    }
}
