/*
 * After the server passes an unblock request, this callback informs the realtime chat server as
 * well. It builds a JSON payload with the room key for the viewed user, the current user as sender
 * and the viewed user as receiver, then emits unblock_chat on the app's shared socket. A
 * non-passing status returns before anything is sent.
 */
package app.features.skills;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import io.socket.client.Socket;

import org.json.JSONObject;

import retrofit2.Response;

public class UnblockChatCallback extends ResponseCallback {
  public final UserProfileActivity activity;

  public UnblockChatCallback(UserProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object response, Response rawResponse) {
    JsonElement apiResponse = (JsonElement) response;
    if (!ServiceManager.isStatusPass(apiResponse, rawResponse)) {
      return;
    }

    // Tell the chat server about the unblock
    String roomKey = AppUtils.roomKey(activity.userId);
    Socket emitter = ((FenrozaApp) activity.getApplication()).getChatRealtimeClient();
    emitter.connect();
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("room_id", roomKey);
      jsonObject.put("from_user_id", SessionPrefs.getUserId());
      jsonObject.put("to_user_id", activity.userId);
      emitter.emit("unblock_chat", jsonObject);
    } catch (Exception ignored) {}
  }
}
