package app.chat.listeners;

import android.view.View;

import app.common.api.ResponseCallback;
import app.data.FriendRequestState;

import c.q.d.n_2;
import c.q.d.q_2;
import c.q.d.s_2;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

/**
 * Loads the chat partner into the activity. Nothing changes unless the status passes and users is
 * present.
 */
public class ChatLoadCallback extends ResponseCallback {
    public final ChatActivity chatActivity;

    public ChatLoadCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void handleSuccess(Object object, Response response) {
        q_2 apiResponse = (q_2) object;
        s_2 jsonObject = apiResponse.g();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            n_2 jsonArray = jsonObject.q("users");
            if (jsonArray != null) {
                // lastResponse is assigned first because User, blockedUserId and chat_status all
                // come from it. A non-null lastResponse also unlocks the delete and block click
                // handlers.
                chatActivity.lastResponse = jsonArray.m(0).g();
                chatActivity.user = new User(chatActivity.lastResponse);
                chatActivity.blockedUserId = chatActivity.lastResponse.z("blocked_by").i();
                String chatStatus = chatActivity.lastResponse.z("chat_status").i();
                chatActivity.populateUserInfo();
                chatActivity.updateInputState();
                // The delete and block buttons are shown only when chat_status equals the APPROVED
                // value. Any other status hides both.
                if (!FriendRequestState.APPROVED.get().equals(chatStatus)) {
                    chatActivity.deleteChatButton.setVisibility(View.GONE);
                    chatActivity.blockButton.setVisibility(View.GONE);
                } else {
                    chatActivity.deleteChatButton.setVisibility(View.VISIBLE);
                    chatActivity.blockButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
