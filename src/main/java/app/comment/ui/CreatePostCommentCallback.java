package app.comment.ui;

import android.app.Activity;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.comments.CreateCommentActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Ends the comment composer with a plain RESULT_OK, without the "edited" extra that the edit
 * callback adds.
 */
public class CreatePostCommentCallback extends ResponseCallback {

  public final CreateCommentActivity activity;

  public CreatePostCommentCallback(CreateCommentActivity createCommentActivity) {
    this.activity = createCommentActivity;
  }

  @Override public void handleSuccess(Object o, Response response) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // Clearing the flag allows another submit; the activity stays open.
    activity.isSubmitting = false;
  }
}
