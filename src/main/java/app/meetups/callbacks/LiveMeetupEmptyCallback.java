/*
 * Response callback whose success handler only casts the body to JsonElement and does nothing with
 * it; the constructor's activity is not stored.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

import com.google.gson.JsonElement;
import app.common.api.ResponseCallback;
import retrofit2.Response;

public class LiveMeetupEmptyCallback extends ResponseCallback {
  public LiveMeetupEmptyCallback(LiveMeetupActivity activity) {
  }

  @Override
  public void handleSuccess(Object o, Response response) {
    JsonElement r = (JsonElement) o;
  }
}
