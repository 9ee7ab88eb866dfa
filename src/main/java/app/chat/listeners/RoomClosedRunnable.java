/*
 * Closes the chat screen when its room is closed. On the UI thread it reads the event's room_id;
 * on a match it finishes the activity and posts ChatRefreshEvent(true) on the default EventBus for
 * subscribers.
 */
package app.chat.listeners;

import app.model2.ChatRefreshEvent;

import com.fenroza.app.features.chat.ChatActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomClosedRunnable
implements Runnable {
    public final ChatActivity chatActivity;
    public final Object[] args;

    @Override
    public final void run() {
        Object[] objectArray = this.args;
        try {
            JSONObject json = (JSONObject)objectArray[0];
            String eventRoomId = json.getString("room_id");
            if (chatActivity.roomId.equals(eventRoomId)) {
                chatActivity.finish();
                org.greenrobot.eventbus.EventBus.getDefault().post(new ChatRefreshEvent(true));
            }
        }
        catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public RoomClosedRunnable(ChatActivity chatActivity, Object[] objectArray) {
        this.chatActivity = chatActivity;
        this.args = objectArray;
    }
}
