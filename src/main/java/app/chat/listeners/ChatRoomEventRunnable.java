/*
 * Handles a room event carried as a JSONObject in args[0] with room_id and user_id. When the event
 * is for this activity's room and comes from its remote user, who is neither the current user nor
 * blocked, notifications are turned off. If BaseLocationActivity reports it is resumed, presence
 * is sent back as well.
 */
package app.chat.listeners;

import app.common.listeners.BaseLocationActivity;
import app.util.SessionPrefs;

import com.fenroza.app.features.chat.ChatActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatRoomEventRunnable implements Runnable {
    public final ChatActivity activity;
    public final Object[] args;

    public ChatRoomEventRunnable(ChatActivity activity, Object[] args) {
        this.activity = activity;
        this.args = args;
    }

    @Override
    public final void run() {
        ChatActivity chatActivity = this.activity;
        Object[] args = this.args;
        Objects.requireNonNull(chatActivity);
        try {
            JSONObject jSONObject = (JSONObject) args[0];
            String jsonString = jSONObject.getString("room_id");
            if (chatActivity.roomId.equals(jsonString)) {
                String jsonString2 = jSONObject.getString("user_id");
                if (!SessionPrefs.isCurrentUserId(jsonString2) && chatActivity.remoteUserId.equals(jsonString2) && !chatActivity.isBlocked()) {
                    chatActivity.notifyDisabled = true;
                    if (BaseLocationActivity.isResumed) {
                        chatActivity.sendPresence(true);
                    }
                }
            }
        } catch (JSONException e) {
            // Missing keys are recorded to Crashlytics instead of crashing. A non-JSONObject
            // args[0] is not caught here.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
