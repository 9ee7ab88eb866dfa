/*
 * Stores the localized strings from the community-messaging reply that CollectReferralCodeCallback
 * requests after login, but only when the status passes. The activity passed to the constructor is
 * not kept.
 */
package app.login.handlers;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;

import com.fenroza.app.features.login.CollectReferralCodeActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class CommunityMessagingCallback extends ResponseCallback {

  public CommunityMessagingCallback(CollectReferralCodeActivity activity) {
  }

  @Override
  public void handleSuccess(Object response, Response origin) {
    JsonElement resp = (JsonElement) response;
    JsonObject jsonObject = resp.getAsJsonObject();
    if (ServiceManager.isStatusPass(resp, origin)) {
      SessionPrefs.saveLocalizedStrings(jsonObject);
    }
  }
}
