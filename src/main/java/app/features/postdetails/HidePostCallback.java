/*
 * Handles the server reply to hiding a post from the news details screen. When
 * ServiceManager.isStatusPass accepts the body and response, it shows a "Post hidden" toast
 * through the application context; a rejected status shows nothing.
 */
package app.features.postdetails;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;

import retrofit2.Response;

public class HidePostCallback extends ResponseCallback {
    public final NewsDetailsActivity activity;

    public HidePostCallback(NewsDetailsActivity newsDetailsActivity) {
        this.activity = newsDetailsActivity;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        final com.google.gson.JsonElement baseInfo = (com.google.gson.JsonElement) data;
        if (ServiceManager.isStatusPass(baseInfo, response)) {
            FenrozaApp.showToast(this.activity.getApplicationContext(), "Post hidden");
        }
    }
}
