/*
 * Resolves a post deep link from the API reply. A passing reply with a non-empty post_id opens the
 * news details screen for that post, and carries the original link URI as the intent data when one
 * was given. Every other outcome falls back to the activity's openAppLauncher: a failed status, a
 * missing or empty id, or a request failure.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.deeplinking.DeepLinkRedirectionActivity;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class DeepLinkPostCallback extends ResponseCallback {

    public final DeepLinkRedirectionActivity activity;
    public final Uri uri;

    public DeepLinkPostCallback(DeepLinkRedirectionActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement objectApiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(objectApiResponse, response)) {
            JsonElement postIdElement = objectApiResponse.getAsJsonObject().get("post_id");
            // A missing post_id key gives null here rather than throwing, and TextUtils.isEmpty
            // treats null and "" alike.
            String postId = postIdElement == null ? null : postIdElement.getAsString();
            if (TextUtils.isEmpty(postId)) {
                activity.openAppLauncher();
            } else {
                Intent intent = new Intent(activity, NewsDetailsActivity.class);
                intent.putExtra("argPostId", postId);
                if (uri != null) {
                    intent.setData(uri);
                }
                activity.startActivity(intent);
            }
        } else {
            activity.openAppLauncher();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.openAppLauncher();
    }
}
