/*
 * Hides the typing indicator on the meetup details screen when a stop event names the open room.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class StopTypingRunnable implements Runnable {
    public final MeetupDetailsActivity activity;
    public final Object[] args;

    @Override
    public final void run() {
        MeetupDetailsActivity meetupDetailsActivity = this.activity;
        Object[] objArr = this.args;
        try {
            // The first event argument must be a JSONObject with room_id; a missing field throws,
            // and the exception is only printed.
            String roomId = ((JSONObject) objArr[0]).getString("room_id");
            // Events for other rooms are ignored.
            if (meetupDetailsActivity.roomId.equals(roomId)) {
                meetupDetailsActivity.typingActive = false;
                meetupDetailsActivity.setTypingIndicatorVisible(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public StopTypingRunnable(MeetupDetailsActivity meetupDetailsActivity, Object[] objArr) {
        this.activity = meetupDetailsActivity;
        this.args = objArr;
    }
}
