/*
 * Handles the server reply to a new program comment. A reply whose status does not pass is sent
 * into onFailure, so that case and a failed call both hide the progress bar and bring back the
 * send button. A passing reply resets the compose state, appends the returned comment and updates
 * the count.
 */
package app.features.live.listeners;

import android.view.View;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adds a newly posted program comment to the list, raises the count and clears the input. A
 * failed request keeps the text so it can be sent again.
 */
public class CreateCommentCallback extends ResponseCallback<JsonElement> {
    public final ProgramDetailActivity activity;

    public CreateCommentCallback(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonElement body, Response<?> response) {
        if (!ServiceManager.isStatusPass(body, response)) {
            onFailure(null, null);
            return;
        }
        activity.commentInput.setText("");
        // The attached image and reply target are reset with the text, so neither carries over
        // into the next comment.
        activity.uploadedImageUrl = "";
        activity.replyTo = "";
        // The count is raised before refreshCommentCount, so the shown number already includes
        // this comment.
        activity.commentCount++;
        activity.commentAdapter.addComment(body.getAsJsonObject().get("comment"));
        activity.refreshCommentCount();
        // The new comment is last in the inner list, so with 5 inner items its index is 4.
        ProgramDetailActivity.onCommentSubmitted(activity, activity.commentAdapter.getInnerItemCount() - 1);
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        activity.submitting = false;
        activity.findViewById(R.id.done_progress_bar).setVisibility(View.GONE);
        activity.sendButton.setVisibility(View.VISIBLE);
    }
}
