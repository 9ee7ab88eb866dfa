package app.comment.ui;

import android.app.Activity;
import android.view.View;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.comments.CreateCommentActivity;

import retrofit2.Call;
import retrofit2.Response;

public class CreateCommentCallback extends ResponseCallback {
   public final CreateCommentActivity activity;
    public CreateCommentCallback(CreateCommentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement result = (JsonElement) body;
        // A refused comment (a failing status) is handled as a failed request.
        if (!checkServiceResponses(result, response)) {
            onFailure(null, null);
            return;
        }
        // No extras are sent, unlike EditCommentCallback, so the caller can tell a new comment
        // from an edit.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Re-enables submitting after a failed request. The activity stays open, and the send
        // button comes back in place of the progress bar.
        activity.isSubmitting = false;
        activity.progressBar.animate().alpha(0.0f);
        activity.progressBar.setVisibility(View.GONE);
        activity.sendButton.animate().alpha(1.0f);
        activity.sendButton.setVisibility(View.VISIBLE);

    }
}
