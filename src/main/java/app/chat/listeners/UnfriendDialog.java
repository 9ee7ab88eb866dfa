/*
 * Confirmation dialog for unfriending the chat partner. No only closes it. Yes shows a toast,
 * clears the stored room, finishes the activity, then tells the server through a socket event and
 * a REST call before closing. The REST result decides whether an error toast appears and then
 * posts a chat refresh event.
 */
package app.chat.listeners;

import android.content.Context;

import app.popup.YesNoDialog;
import app.model2.ChatRefreshEvent;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.data.UserSession;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonObject;

import app.ui.util.UiHelpers;

import io.socket.client.Socket;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UnfriendDialog extends YesNoDialog {
    public final ChatActivity activity;

    public UnfriendDialog(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNoClicked() {
        dismiss();
    }

    @Override
    public void onYesClicked() {
        FenrozaApp.showToast(activity, UiHelpers.createBuilder("You've unfriended ").append(activity.firstName).append("!").toString());
        // The activity is finished first; the steps below still read its roomId, remoteUserId and
        // socket fields.
        AppUtils.clearRoom(activity.roomId);
        activity.finish();
        try {
            JSONObject object = new JSONObject();
            object.put("room_id", activity.roomId);
            object.put("from_user_id", UserSession.getUserId());
            object.put("to_user_id", activity.remoteUserId);
            Socket socket = activity.socket;
            // The socket event is sent only when a socket exists; without one, the REST call below
            // still runs.
            if (socket != null) {
                socket.emit("un_friend", object);
            }
        } catch (JSONException e) {
            UiHelpers.logJsonException(e);
        }
        ServiceManager.fenrozaServices.unFriendUser(activity.remoteUserId).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object body, Response response) {
                // A response that fails the status check shows an error toast, but the refresh
                // event is posted either way; a transport failure only shows the toast.
                if (!ServiceManager.isStatusPass((JsonObject) body, response)) {
                    FenrozaApp.showToast(UnfriendDialog.this.activity, "Something went wrong. Try again.");
                }
                EventBus.getDefault().post(new ChatRefreshEvent(true));
            }

            @Override
            public void onFailure(Call call, Throwable e) {
                FenrozaApp.showToast(UnfriendDialog.this.activity, "Something went wrong. Try again.");
            }
        });
        dismiss();
    }
}
