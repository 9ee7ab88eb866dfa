package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

import c.q.d.q_2;
import app.common.api.ResponseCallback;
import retrofit2.Response;

public class LiveMeetupEmptyCallback extends ResponseCallback {
  /**
   * The activity argument is not kept.
   */
  public LiveMeetupEmptyCallback(LiveMeetupActivity activity) {
  }

  /**
   * The response is discarded. Failures go to the base handling.
   */
  @Override
  public void handleSuccess(Object o, Response response) {
    q_2 r = (q_2) o;
  }
}
