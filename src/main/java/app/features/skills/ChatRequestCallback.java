package app.features.skills;

import app.common.api.ResponseCallback;
import app.data.FriendRequestState;
import app.model2.ChatRefreshEvent;
import c.q.d.q_2;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import w.b.a.c_2;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A failed status or failed call sets the chat status to request-received and redraws the CTA. On
 * success a ChatRefreshEvent(true) is dispatched instead.
 */
public class ChatRequestCallback extends ResponseCallback {

  public final UserProfileActivity profileActivity;

  public ChatRequestCallback(UserProfileActivity activity) {
    this.profileActivity = activity;
  }

  @Override
  public void handleSuccess(Object response, Response response2) {
    q_2 apiResponse = (q_2) response;
    if (!ServiceManager.isStatusPass(apiResponse, response2)) {
      profileActivity.user.chatStatus = FriendRequestState.REQUEST_RECEIVED.get();
      profileActivity.updateCtaViews();
    } else {
      c_2.b().f(new ChatRefreshEvent(true));
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    profileActivity.user.chatStatus = FriendRequestState.REQUEST_RECEIVED.get();
    profileActivity.updateCtaViews();
  }
}
