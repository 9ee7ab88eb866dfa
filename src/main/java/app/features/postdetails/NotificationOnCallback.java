package app.features.postdetails;

import app.common.api.ResponseCallback;
import c.q.d.q_2;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;

import retrofit2.Response;

public class NotificationOnCallback extends ResponseCallback {
  public final NewsDetailsActivity activity;

  public NotificationOnCallback(NewsDetailsActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs only on a successful response. It then passes is_notification_on with TRUE to the post's
   * data.
   */
  @Override public void handleSuccess(Object objectResponse, Response response) {
    q_2 response1 = (q_2) objectResponse;
    activity.post.l("is_notification_on", Boolean.TRUE);
  }
}
