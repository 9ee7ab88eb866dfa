package app.chat.listeners;

import android.content.Context;

import app.dialogs.ConfirmationDialog;
import app.events.ChatListRefreshEvent;
import app.network.ApiCallback;
import app.util.AppUtils;
import app.data.UserSession;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonObject;

import common.support.util.helpers.Outlines;

import io.socket.client.Socket;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Confirmation dialog that unfriends the partner of the open chat. It cleans up locally first,
 * then sends a socket notice and makes a server call.
 */
public class UnfriendDialog extends ConfirmationDialog {
    public final ChatActivity activity;

    public UnfriendDialog(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {
        dismiss();
    }

    @Override
    public void onPositiveClick() {
        // The toast, room clearing and finish all happen before the server replies. A failed
        // request therefore still leaves the chat closed, and only a toast reports it.
        FenrozaApp.showToast(activity, Outlines.newBuilder("You've unfriended ").append(activity.partnerName).append("!").toString());
        AppUtils.clearRoom(activity.roomId);
        activity.finish();
        try {
            JSONObject object = new JSONObject();
            object.put("room_id", activity.roomId);
            object.put("from_user_id", UserSession.getUserId());
            object.put("to_user_id", activity.partnerUserId);
            Socket socket = activity.socket;
            // With no socket the peer gets no live notice, but the server call below still runs.
            if (socket != null) {
                socket.emit("un_friend", object);
            }
        } catch (JSONException e) {
            Outlines.logException(e);
        }
        ServiceManager.fenrozaServices.unFriendUser(activity.partnerUserId).enqueue(new ApiCallback() {
            @Override
            public void onResult(Object body, Response response) {
                if (!ServiceManager.isStatusPass((JsonObject) body, response)) {
                    FenrozaApp.showToast(UnfriendDialog.this.activity, "Something went wrong. Try again.");
                }
                // Posted even when the result is not successful, so the chat list refreshes either
                // way.
                EventBus.getDefault().post(new ChatListRefreshEvent(true));
            }

            @Override
            public void onFailure(Call call, Throwable e) {
                FenrozaApp.showToast(UnfriendDialog.this.activity, "Something went wrong. Try again.");
            }
        });
        dismiss();
    }
}
