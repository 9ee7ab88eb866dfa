package app.chat.listeners;

import app.common.api.ResponseCallback;

import c.q.d.q_2;
import c.q.d.s_2;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class BlockedByCallback extends ResponseCallback {
    public final ChatActivity chatActivity;

    public BlockedByCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Refreshes blockedUserId from blocked_by only on a passing response. Any other response
     * leaves the previous value in place.
     */
    @Override
    public void handleSuccess(Object object, Response response) {
        q_2 apiResponse = (q_2) object;
        s_2 jsonObject = apiResponse.g();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            chatActivity.blockedUserId = jsonObject.z("blocked_by").i();
        }
    }
}
