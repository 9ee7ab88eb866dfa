package app.login.handlers;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;

import com.fenroza.app.features.login.CollectReferralCodeActivity;
import com.fenroza.app.network.ServiceManager;

import c.q.d.q_2;
import c.q.d.s_2;

import retrofit2.Response;

public class CommunityMessagingCallback extends ResponseCallback {

  public CommunityMessagingCallback(CollectReferralCodeActivity activity) {
  }

  @Override
  public void handleSuccess(Object response, Response origin) {
    q_2 resp = (q_2) response;
    s_2 jsonObject = resp.g();
    // Non-pass responses store nothing, so previously saved strings stay as they are.
    if (ServiceManager.isStatusPass(resp, origin)) {
      SessionPrefs.saveLocalizedStrings(jsonObject);
    }
  }
}
