package app.login.handlers;

import app.common.api.ResponseCallback;
import c.q.d.q_2;

import retrofit2.Response;

public class AppVersionCallback extends ResponseCallback  {

  public AppVersionCallback(CollectReferralCodeCallback callback) {
  }

  @Override
  public void handleSuccess(Object response, Response origin) {
    // Throws ClassCastException if the body is not a q_2.
    q_2 resp = (q_2) response;
  }
}
