/*
 * Handles the server reply to deleting a program comment by showing a generic error toast on the
 * activity when the request fails or the reply does not pass the status check; a passing reply
 * shows nothing.
 */
package app.live.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to a program comment delete. The comment already left the list, so only a failure is
 * reported.
 */
public class DeleteCommentCallback extends ResponseCallback<JsonElement> {
    public final ProgramDetailActivity activity;

    public DeleteCommentCallback(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonElement body, Response<?> response) {
        if (!ServiceManager.isStatusPass(body, response)) {
            FenrozaApp.showToastResId(activity, R.string.error_occured);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        // Network and conversion failures get the same message as a failing status.
        FenrozaApp.showToastResId(activity, R.string.error_occured);
    }
}
