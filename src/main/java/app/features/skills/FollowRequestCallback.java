/*
 * Rolls the profile back to a requested, following state when a request fails. A non-passing
 * status or a transport failure sets chatStatus to REQUESTED, marks the user as followed, redraws
 * the call-to-action views and shows a retry toast. A passing status does nothing here.
 */
package app.features.skills;

import app.common.api.ResponseCallback;
import app.data.FriendRequestState;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class FollowRequestCallback extends ResponseCallback {

  public final UserProfileActivity profileActivity;

  public FollowRequestCallback(UserProfileActivity activity) {
    this.profileActivity = activity;
  }

  @Override
  public void handleSuccess(Object response, Response rawResponse) {
    JsonElement apiResponse = (JsonElement) response;
    // Both error paths run the same four steps, so the screen ends up the same whichever way the
    // call fails.
    if (!ServiceManager.isStatusPass(apiResponse, rawResponse)) {
      profileActivity.user.chatStatus = FriendRequestState.REQUESTED.get();
      profileActivity.user.setIsFollowing(true);
      profileActivity.updateCtaViews();
      FenrozaApp.showToast(
          profileActivity,
          "Something went wrong. Try again.");
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    profileActivity.user.chatStatus = FriendRequestState.REQUESTED.get();
    profileActivity.user.setIsFollowing(true);
    profileActivity.updateCtaViews();
    FenrozaApp.showToast(
        profileActivity,
        "Something went wrong. Try again.");
  }
}
