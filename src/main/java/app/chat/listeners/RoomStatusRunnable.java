/*
 * Hides the partner's typing indicator when a room status event for this room arrives. It also
 * clears initialized, so the next TypingStartRunnable for the room shows the indicator again.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomStatusRunnable implements Runnable {
    public final ChatActivity chatActivity;
    public final Object[] args;

    @Override
    public final void run() {
        Object[] objectArray = this.args;
        try {
            JSONObject json = (JSONObject)objectArray[0];
            String eventRoomId = json.getString("room_id");
            if (chatActivity.roomId.equals(eventRoomId)) {
                chatActivity.initialized = false;
                chatActivity.setTypingIndicatorVisible(false);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RoomStatusRunnable(ChatActivity chatActivity, Object[] objectArray) {
        this.chatActivity = chatActivity;
        this.args = objectArray;
    }
}
