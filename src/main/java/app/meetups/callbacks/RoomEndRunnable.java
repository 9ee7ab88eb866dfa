/*
 * Handles a room-end event for LiveMeetupActivity. It reads room_id from the first argument, and
 * only when that matches the activity's current room does it clear isSendingMessage and turn off
 * the typing indicator. Events for other rooms are ignored, and a JSONException is only printed.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomEndRunnable implements Runnable {
    public final Object[] args;
    public final LiveMeetupActivity meetupChatActivity;

    public RoomEndRunnable(LiveMeetupActivity liveMeetupActivity, Object[] objArr) {
        this.meetupChatActivity = liveMeetupActivity;
        this.args = objArr;
    }

    @Override
    public final void run() {
        LiveMeetupActivity liveMeetupActivity = this.meetupChatActivity;
        Object[] args = this.args;
        try {
            // args[0] must be a JSONObject; any other type throws ClassCastException, which this
            // catch does not handle.
            String roomId = ((JSONObject) args[0]).getString("room_id");
            if (liveMeetupActivity.roomId.equals(roomId)) {
                liveMeetupActivity.isSendingMessage = false;
                liveMeetupActivity.setTypingIndicator(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
