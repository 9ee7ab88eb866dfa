/*
 * Shows the typing indicator on the live meetup screen when a typing event arrives for the open
 * room.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class TypingIndicatorRunnable implements Runnable {
    public final LiveMeetupActivity activity;
    public final Object[] args;

    @Override
    public final void run() {
        LiveMeetupActivity liveMeetupActivity = this.activity;
        Object[] objArr = this.args;
        try {
            // Expects a JSONObject as the first event argument.
            JSONObject data = (JSONObject) objArr[0];
            String roomId = data.getString("room_id");
            // While isSendingMessage is true, further events change nothing; it is set here before
            // the indicator shows.
            if (liveMeetupActivity.roomId.equals(roomId) && !liveMeetupActivity.isSendingMessage) {
                liveMeetupActivity.isSendingMessage = true;
                // The sender image is optional; without from_user_image the indicator still shows,
                // with whatever image the view already holds.
                if (data.has("from_user_image")) {
                    String image = data.getString("from_user_image");
                    AppUtils.loadImage(liveMeetupActivity.userTypingImage, image);
                }
                liveMeetupActivity.setTypingIndicator(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TypingIndicatorRunnable(LiveMeetupActivity liveMeetupActivity, Object[] objArr) {
        this.activity = liveMeetupActivity;
        this.args = objArr;
    }
}
