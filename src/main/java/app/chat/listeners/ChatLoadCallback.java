/*
 * Loads the chat partner's profile into the chat activity. On a passing status it takes the first
 * entry of "users", stores it as lastResponse, builds the User, reads blocked_by, refreshes the
 * screen and input state, and shows the delete and block controls only for an approved chat.
 */
package app.chat.listeners;

import android.view.View;

import app.common.api.ResponseCallback;
import app.data.FriendRequestState;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class ChatLoadCallback extends ResponseCallback {
    public final ChatActivity chatActivity;

    public ChatLoadCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void handleSuccess(Object object, Response response) {
        JsonElement apiResponse = (JsonElement) object;
        JsonObject jsonObject = apiResponse.getAsJsonObject();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            JsonArray jsonArray = jsonObject.getAsJsonArray("users");
            // A reply without a "users" array changes nothing, so lastResponse stays null and the
            // block and delete click listeners stay inactive.
            if (jsonArray != null) {
                chatActivity.lastResponse = jsonArray.get(0).getAsJsonObject();
                chatActivity.user = new User(chatActivity.lastResponse);
                chatActivity.blockedUserId = chatActivity.lastResponse.getAsJsonPrimitive("blocked_by").getAsString();
                String chatStatus = chatActivity.lastResponse.getAsJsonPrimitive("chat_status").getAsString();
                // The activity fields are already assigned when populateUserInfo and
                // updateInputState run.
                chatActivity.populateUserInfo();
                chatActivity.updateInputState();
                // Any chat_status other than the value of FriendRequestState.APPROVED hides both
                // buttons.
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
