/*
 * Callback for a post-detail request whose only visible effect comes on transport failure:
 * onFailure shows the generic error toast through the application context, while a successful
 * response is cast to JsonElement and goes no further.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class PostDetailErrorCallback extends ResponseCallback {

  public final PostDetailActivity activity;

  public PostDetailErrorCallback(PostDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(Object objectResponse, Response response) {
    JsonElement postResponse = (JsonElement) objectResponse;
  }

  @Override public void onFailure(Call call, Throwable t) {
    FenrozaApp.showToastResId(activity.getApplicationContext(), R.string.error_occured);
  }
}
