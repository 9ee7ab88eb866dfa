/*
 * Confirms a hide-post request with a "Post hidden" toast when the status passes; nothing else on
 * the screen changes.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class PostHiddenCallback extends ResponseCallback {

    public final PostDetailActivity activity;

    public PostHiddenCallback(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {

        // The toast goes through the app-wide helper with the application context, and a failed
        // status shows nothing.
        if (ServiceManager.isStatusPass((JsonElement) result, response)) {
            FenrozaApp.showToast(activity.getApplicationContext(), "Post hidden");
        }

    }
}
