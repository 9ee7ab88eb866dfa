/*
 * Applies a presence event on the UI thread. The event must be for this room, must come from the
 * remote partner rather than the signed-in user, and the chat must not be blocked. When all three
 * hold, the event's is_online value is stored in the activity's notifyDisabled field.
 */
package app.chat.listeners;

import app.util.SessionPrefs;

import com.fenroza.app.features.chat.ChatActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnlineStatusRunnable implements Runnable {
    public final ChatActivity chatActivity;
    public final Object[] args;

    @Override
    public final void run() {
        Object[] objectArray = this.args;
        try {
            JSONObject json = (JSONObject)objectArray[0];
            String eventRoomId = json.getString("room_id");
            if (chatActivity.roomId.equals(eventRoomId)) {
                String userId = json.getString("user_id");
                if (!SessionPrefs.isCurrentUserId(userId) && chatActivity.remoteUserId.equals(userId)) {
                    if (chatActivity.isBlocked()) return;
                    chatActivity.notifyDisabled = json.getBoolean("is_online");
                }
            }
        }
        catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public OnlineStatusRunnable(ChatActivity chatActivity, Object[] objectArray) {
        this.chatActivity = chatActivity;
        this.args = objectArray;
    }
}
