/*
 * Shows the typing indicator on the meetup details screen when a typing event arrives for its
 * room. typingActive means only the first event of a run acts: it loads the typist's picture when
 * "from_user_image" is present and shows the indicator. While typingActive stays set, later events
 * change nothing.
 */
package app.meetups.callbacks;

import app.util.AppUtils;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public class definition for incoming typing events
 */

public final class MeetupTypingRunnable implements Runnable {

    public final MeetupDetailsActivity activity;
    public final Object[] args;

    public MeetupTypingRunnable(MeetupDetailsActivity activity, Object[] args) {
        this.activity = activity;
        this.args = args;
    }

    @Override
    public final void run() {

        MeetupDetailsActivity activity =  this.activity;
        Object[] args = this.args;

        Objects.requireNonNull(activity);

        try {
            // If the payload lacks "room_id", a JSONException is thrown; it is printed and the
            // event is dropped.
            JSONObject object = (JSONObject) args[0];
            String roomId = object.getString("room_id");

            if (activity.roomId.equals(roomId)) {
                if (!activity.typingActive) {
                    activity.typingActive = true;
                    if (object.has("from_user_image")) {
                        String userImage = object.getString("from_user_image");
                        AppUtils.loadImageSimple(activity.userTypingImage, userImage);
                    }
                    activity.setTypingIndicatorVisible(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
