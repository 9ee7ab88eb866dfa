package app.comment.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.comments.CreateCommentActivity;

import retrofit2.Call;
import retrofit2.Response;

public class EditCommentCallback extends ResponseCallback {

    public final CreateCommentActivity activity;

    public EditCommentCallback(CreateCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement result = (JsonElement) body;
        // A refused edit (a failing status) is handled as a failed request.
        if (!checkServiceResponses(result, response)) {
            onFailure(null, null);
            return;
        }
        // The "edited" extra lets the caller tell an edit from a new comment, which returns
        // RESULT_OK without data.
        Intent intent = new Intent();
        intent.putExtra("edited", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Allows another submit tap after a failed request. The activity stays open, and the
        // send button comes back in place of the progress bar.
        activity.isSubmitting = false;
        activity.progressBar.animate().alpha(0.0f);
        activity.progressBar.setVisibility(View.GONE);
        activity.sendButton.animate().alpha(1.0f);
        activity.sendButton.setVisibility(View.VISIBLE);

    }
}
