/*
 * On a successful unpin request, marks the post detail screen's post as no longer pinned and
 * refreshes its pin menu.
 */
package app.features.postdetails;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.google.gson.JsonElement;

import retrofit2.Response;
import app.common.api.ResponseCallback;

public class UnpinPostCallback extends ResponseCallback {
    public final PostDetailActivity activity;

    public UnpinPostCallback(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override // app.common.api.ResponseCallback
    public void onSuccess(Object o, Response response) {
        JsonElement jsonElement = (JsonElement) o;
        // No toast follows, unlike in PinToTopCallback, and the response body is not checked.
        this.activity.isTopPost = false;
        PostDetailActivity.updateTopPostMenu(this.activity);
    }
}
