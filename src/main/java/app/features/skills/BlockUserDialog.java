/*
 * Yes/no dialog that blocks the viewed user. Yes updates the screen first: it shows a toast,
 * stores the current user id as blockedBy and redraws the call-to-action views. It then sends the
 * block request and closes the dialog. Once the server passes the request, the callback emits a
 * block_chat event with room, sender and receiver ids on the app's realtime chat socket. No only
 * closes the dialog.
 */
package app.features.skills;

import android.content.Context;

import app.common.api.ResponseCallback;
import app.popup.YesNoDialog;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import io.socket.client.Socket;

import org.json.JSONObject;

import retrofit2.Response;

public class BlockUserDialog extends YesNoDialog {
  public final UserProfileActivity profileActivity;

  public BlockUserDialog(UserProfileActivity activity, Context context) {
    super(context);

    profileActivity = activity;
  }

  @Override
  public void onNoClicked() {
    dismiss();
  }

  @Override
  public void onYesClicked() {
    AppUtils.logEvent("Blocked User Successfully");

    FenrozaApp.showToast(
        profileActivity,
        new StringBuilder("You've blocked ")
            .append(profileActivity.user.firstName)
            .append("!")
            .toString());

    // Storing our own id in blockedBy is what MenuRefreshClickListener checks when it titles the
    // menu entry Unblock user.
    profileActivity.user.blockedBy = SessionPrefs.getUserId();
    profileActivity.updateCtaViews();

    ServiceManager.fenrozaServices.blockChat(profileActivity.userId).enqueue(new ResponseCallback() {
      @Override
      public void handleSuccess(Object response, Response rawResponse) {
        JsonElement apiResponse = (JsonElement) response;
        // On a non-passing status the method returns without emitting, and blockedBy keeps the
        // value set above.
        if (!ServiceManager.isStatusPass(apiResponse, rawResponse)) {
          return;
        }

        // Tell the chat server about the block
        String roomKey = AppUtils.roomKey(profileActivity.userId);
        Socket emitter = ((FenrozaApp) profileActivity.getApplication()).getChatRealtimeClient();
        emitter.connect();
        try {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("room_id", roomKey);
          jsonObject.put("from_user_id", SessionPrefs.getUserId());
          jsonObject.put("to_user_id", profileActivity.userId);
          emitter.emit("block_chat", jsonObject);
        } catch (Exception ignored) {}
      }
    });

    dismiss();
  }
}
