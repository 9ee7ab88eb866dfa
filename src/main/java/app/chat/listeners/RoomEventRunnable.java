/*
 * Handles a socket room event on run: reads room_id from the first argument and, only for the open
 * room, stores from_user_id as the blocked user, refreshes the input state and posts a refresh
 * event.
 */
package app.chat.listeners;

import app.model2.ChatRefreshEvent;

import com.fenroza.app.features.chat.ChatActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoomEventRunnable implements Runnable {
    public final ChatActivity activity;
    public final Object[] args;

    @Override
    public final void run() {
        Object[] args = this.args;
        try {
            // A missing room_id or from_user_id key throws JSONException, which is recorded to
            // Crashlytics and skips the update.
            JSONObject object = (JSONObject) args[0];
            String roomId = object.getString("room_id");
            // Only react to events for the room that is currently open
            if (activity.roomId.equals(roomId)) {
                activity.blockedUserId = object.getString("from_user_id");
                activity.updateInputState();
                // Posted after the input state changes so EventBus subscribers reload the chat.
                EventBus.getDefault().post(new ChatRefreshEvent(true));
            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public RoomEventRunnable(ChatActivity activity, Object[] args) {
        this.activity = activity;
        this.args = args;
    }
}
