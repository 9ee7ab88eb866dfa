/*
 * After the server confirms, sets is_notification_on to true on the activity's post JSON,
 * overwriting any earlier value so later reads see notifications as on.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;

import retrofit2.Response;

public class NotificationOnCallback extends ResponseCallback {
  public final NewsDetailsActivity activity;

  public NotificationOnCallback(NewsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(Object objectResponse, Response response) {
    JsonElement response1 = (JsonElement) objectResponse;
    activity.post.addProperty("is_notification_on", Boolean.TRUE);
  }
}
