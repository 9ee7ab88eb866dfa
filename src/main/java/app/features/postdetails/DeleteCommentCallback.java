/*
 * Reports comment delete errors on the post screen with a single shared toast. A reply whose
 * status does not pass and a call that fails outright both show the same error message. A passing
 * reply changes nothing.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The comment row is already gone when this runs; only a refused or failed delete is reported.
 */
public class DeleteCommentCallback extends ResponseCallback {
    public final PostDetailActivity activity;

    public DeleteCommentCallback(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object o, Response r) {
        // The raw ResponseCallback type passes the body as Object, so it is cast to JsonElement
        // for the status check.
        if (!ServiceManager.isStatusPass((JsonElement) o, r)) {
            FenrozaApp.showToastResId(this.activity, R.string.error_occured);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        FenrozaApp.showToastResId(this.activity, R.string.error_occured);
    }
}
