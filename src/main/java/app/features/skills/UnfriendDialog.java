/*
 * Confirms unfriending the user shown in UserProfileActivity. On yes it updates the screen at once
 * with a toast, chatStatus set to BLANK, refreshed call-to-action views and the local chat room
 * removed. It then sends the unfriend request and closes without waiting for the reply. When the
 * server accepts, it sends an un_friend event over the chat socket carrying the room and both user
 * ids. When the request or its status check fails, it shows an error toast and sets chatStatus
 * back to APPROVED.
 */
package app.features.skills;

import android.content.Context;

import app.common.api.ResponseCallback;
import app.data.FriendRequestState;
import app.popup.YesNoDialog;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;

import org.json.JSONObject;

import com.google.gson.JsonElement;
import io.socket.client.Socket;
import retrofit2.Call;
import retrofit2.Response;

public class UnfriendDialog extends YesNoDialog {

    public final UserProfileActivity activity;

    public UnfriendDialog(UserProfileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onYesClicked() {

        String unfriendMsg = UiHelpers.createBuilder("You've unfriended ").append(activity.user.firstName).append("!").toString();
        FenrozaApp.showToast(activity, unfriendMsg);
        activity.user.chatStatus = FriendRequestState.BLANK.get();

        activity.updateCtaViews();
        // The room key is worked out before the room is removed and kept for the socket message
        // sent after the server replies.
        String roomId = AppUtils.roomKey(activity.userId);
        AppUtils.removeRoom(roomId);

        Call<JsonElement> unFriendUserResponseCall = ServiceManager.fenrozaServices.unFriendUser(activity.userId);
        unFriendUserResponseCall.enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object data, Response response) {

                if (ServiceManager.isStatusPass((JsonElement) data, response)) {
                    Socket chatRealtimeClient = ((FenrozaApp) activity.getApplication()).getChatRealtimeClient();
                    chatRealtimeClient.connect();
                    try {
                        JSONObject dataObj = new JSONObject();
                        dataObj.put("room_id", roomId);
                        // from_user_id is the signed-in user from SessionPrefs, and to_user_id is
                        // the profile being viewed.
                        dataObj.put("from_user_id", SessionPrefs.getUserId());
                        dataObj.put("to_user_id", activity.userId);
                        chatRealtimeClient.emit("un_friend", dataObj);

                    } catch (Exception exc) {
                        //Ignore the exceptions
                    }
                } else {
                    FenrozaApp.showToast(activity, "Something went wrong. Try again.");
                    // Restores APPROVED rather than any earlier value, undoing the BLANK set in
                    // onYesClicked.
                    activity.user.chatStatus = FriendRequestState.APPROVED.get();
                    activity.updateCtaViews();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                FenrozaApp.showToast(activity, "Something went wrong. Try again.");
                activity.user.chatStatus = FriendRequestState.APPROVED.get();
                activity.updateCtaViews();
            }
        });

        // Dismissed right after the request is queued; the callbacks still reach the activity
        // through the captured field.
        dismiss();
    }

    @Override
    public void onNoClicked() {
        dismiss();
    }
}
