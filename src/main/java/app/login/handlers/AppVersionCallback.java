package app.login.handlers;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class AppVersionCallback extends ResponseCallback  {

  public AppVersionCallback(CollectReferralCodeCallback callback) {
  }

  @Override
  public void handleSuccess(Object response, Response origin) {
    // Throws ClassCastException if the body is not a JsonElement.
    JsonElement resp = (JsonElement) response;
  }
}
