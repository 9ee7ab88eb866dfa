/*
 * Refreshes the block state after a server reply. When ServiceManager.isStatusPass accepts the
 * response, the "blocked_by" string is copied into the chat activity's blockedUserId; a failing
 * status leaves the field as it was.
 */
package app.chat.listeners;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class BlockedByCallback extends ResponseCallback {
    public final ChatActivity chatActivity;

    public BlockedByCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void handleSuccess(Object object, Response response) {
        JsonElement apiResponse = (JsonElement) object;
        JsonObject jsonObject = apiResponse.getAsJsonObject();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            chatActivity.blockedUserId = jsonObject.getAsJsonPrimitive("blocked_by").getAsString();
        }
    }
}
