/*
 * When a response passes its status check, takes the urlized_text of the first post in the posts
 * array. It renders that text as HTML in the create-comment screen's post text view and makes its
 * links clickable.
 */
package app.comment.ui;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.comments.CreateCommentActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class CommentPostTextCallback extends ResponseCallback {

  public final CreateCommentActivity activity;
  public CommentPostTextCallback(CreateCommentActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(Object o, Response response) {
    JsonElement apiResponse = (JsonElement) o;
    // The body is cast to an object before the status check, so a non-object body throws even when
    // the status would fail.
    JsonObject json = apiResponse.getAsJsonObject();
    if (ServiceManager.isStatusPass(apiResponse, response)) {
      // An empty posts array, or a first post without urlized_text, throws here.
      String urlizedText =
          json.getAsJsonArray("posts").get(0).getAsJsonObject().getAsJsonPrimitive("urlized_text").getAsString();
      TextView postText =
          (TextView) activity.findViewById(R.id.activity_post_create_comment_post_text);
      postText.setText(AppUtils.htmlToSpanned(urlizedText));
      // Without LinkMovementMethod the link spans show but do not respond to taps.
      postText.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
}
