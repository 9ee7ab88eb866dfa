/*
 * Handles a socket event that removes a user from a meetup room. It acts only when the event's
 * room matches the activity reached through the RemoveUserListener and the removed user is the one
 * signed in. In that case it posts a ChatRefreshEvent on the default EventBus and then closes the
 * activity. Events for other rooms or other users are ignored.
 */
package app.meetups.callbacks;

import app.model2.ChatRefreshEvent;
import app.util.SessionPrefs;

import com.fenroza.app.features.meetups.LiveMeetupActivity.RemoveUserListener;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles an incoming socket event that removes a user from the meetup room
 */

public final class MeetupRemovedUserRunnable implements Runnable {
    public final RemoveUserListener listener;
    public final Object[] args;

    public MeetupRemovedUserRunnable(RemoveUserListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void run() {

        RemoveUserListener listener =  this.listener;
        Object[] args = this.args;

        Objects.requireNonNull(listener);


        try {
            // If the payload lacks "room_id" or "remove_user_id", a JSONException is thrown; it is
            // printed and the event is dropped.
            JSONObject data = (JSONObject) args[0];

            String room_id = data.getString("room_id");
            if (listener.getActivity().roomId.equals(room_id)) {
                String userId = data.getString("remove_user_id");
                boolean isCurrentUser = SessionPrefs.isCurrentUserId(userId);
                if (isCurrentUser) {
                    // close activity immediately if current user removed
                    EventBus.getDefault().post(new ChatRefreshEvent(true));
                    listener.getActivity().finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
