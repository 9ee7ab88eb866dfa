package app.comment.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.comments.CreateCommentActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Ends the comment editor with RESULT_OK and an "edited" extra set to true, so the caller can tell
 * an edit from a new comment.
 */
public class EditPostCommentCallback extends ResponseCallback {
  public final CreateCommentActivity activity;


  public EditPostCommentCallback(CreateCommentActivity createCommentActivity) {
    this.activity = createCommentActivity;
  }

  @Override
  public void handleSuccess(Object o, Response response) {
    // A refused edit (a failing status) is handled as a failed request.
    if (!checkServiceResponses((JsonElement) o, response)) {
      onFailure(null, null);
      return;
    }
    activity.setResult(Activity.RESULT_OK,
        new Intent().putExtra("edited", true));
    activity.finish();
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // Clearing the flag allows another submit; the activity stays open, and the send button
    // comes back in place of the progress bar.
    activity.isSubmitting = false;
    activity.progressBar.animate().alpha(0.0f);
    activity.progressBar.setVisibility(View.GONE);
    activity.sendButton.animate().alpha(1.0f);
    activity.sendButton.setVisibility(View.VISIBLE);
  }
}
