/*
 * After a passing status for turning comments off, records comments_enabled false in the local
 * post data and calls setFooterEnabled with true.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class PostCommentsOffCallback extends ResponseCallback {

    public final PostDetailActivity activity;

    public PostCommentsOffCallback(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {

        // On a failed status nothing changes, so the local post data and the footer keep their
        // previous state.
        if (ServiceManager.isStatusPass((JsonElement) result, response)) {
            activity.postData.addProperty("comments_enabled", false);
            activity.setFooterEnabled(true);
        }

    }
}
