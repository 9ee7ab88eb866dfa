/*
 * Shows the partner's typing indicator for a typing event in this room. initialized works as a
 * guard: once set, later events are ignored until RoomStatusRunnable clears it. The avatar is
 * loaded and the indicator turned on only once per typing spell.
 */
package app.chat.listeners;

import app.util.AppUtils;

import com.fenroza.app.features.chat.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypingStartRunnable implements Runnable {
    public final ChatActivity chatActivity;
    public final Object[] args;

    @Override
    public final void run() {
        Object[] objectArray = this.args;
        try {
            JSONObject json = (JSONObject)objectArray[0];
            String eventRoomId = json.getString("room_id");
            if (chatActivity.roomId.equals(eventRoomId)) {
                if (chatActivity.initialized) return;
                chatActivity.initialized = true;
                // The avatar is loaded only when the event carries from_user_image, as the typing
                // events from LinkPreviewWatcher do.
                if (json.has("from_user_image")) {
                    String userImage = json.getString("from_user_image");
                    AppUtils.loadImageSimple(chatActivity.userTypingImage, userImage);
                }
                chatActivity.setTypingIndicatorVisible(true);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TypingStartRunnable(ChatActivity chatActivity, Object[] objectArray) {
        this.chatActivity = chatActivity;
        this.args = objectArray;
    }
}
