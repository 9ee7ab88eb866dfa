/*
 * Handles the reply to a chat request sent from the profile screen. A passing status posts
 * ChatRefreshEvent(true) on the default EventBus so listeners can reload chats. A non-passing
 * status or a transport failure sets the cached chatStatus to REQUEST_RECEIVED and redraws the
 * call-to-action views.
 */
package app.features.skills;

import app.common.api.ResponseCallback;
import app.data.FriendRequestState;
import app.model2.ChatRefreshEvent;
import com.google.gson.JsonElement;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ChatRequestCallback extends ResponseCallback {

  public final UserProfileActivity profileActivity;

  public ChatRequestCallback(UserProfileActivity activity) {
    this.profileActivity = activity;
  }

  @Override
  public void handleSuccess(Object response, Response rawResponse) {
    JsonElement apiResponse = (JsonElement) response;
    if (!ServiceManager.isStatusPass(apiResponse, rawResponse)) {
      // Same steps as onFailure, so both error paths leave the screen in the same state.
      profileActivity.user.chatStatus = FriendRequestState.REQUEST_RECEIVED.get();
      profileActivity.updateCtaViews();
    } else {
      EventBus.getDefault().post(new ChatRefreshEvent(true));
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    profileActivity.user.chatStatus = FriendRequestState.REQUEST_RECEIVED.get();
    profileActivity.updateCtaViews();
  }
}
