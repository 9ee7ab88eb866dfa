/*
 * Rolls back a follow on the profile screen when it does not go through. A non-passing status or a
 * transport failure sets the cached following flag back to false and redraws the call-to-action
 * views; a passing status changes nothing.
 */
package app.features.skills;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class FollowCallback extends ResponseCallback {
  public final UserProfileActivity activity;

  public FollowCallback(UserProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object response, Response retrofitResponse) {
    JsonElement apiResponse = (JsonElement) response;
    // Restore the previous follow state when the request did not pass
    if (!ServiceManager.isStatusPass(apiResponse, retrofitResponse)) {
      activity.user.setIsFollowing(false);
      activity.updateCtaViews();
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    activity.user.setIsFollowing(false);
    activity.updateCtaViews();
  }
}
