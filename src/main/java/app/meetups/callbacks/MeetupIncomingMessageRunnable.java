/*
 * Adds a chat message received over the socket to the meetup comments, but only if it belongs to
 * this screen's room and was not written by the current user.
 */
package app.meetups.callbacks;

import app.util.SessionPrefs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Handles an incoming socket message for the meetup room
 */

public final class MeetupIncomingMessageRunnable implements Runnable {
    public final MeetupDetailsActivity listener;
    public final Object[] args;

    public MeetupIncomingMessageRunnable(MeetupDetailsActivity listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void run() {

        MeetupDetailsActivity listener =  this.listener;
        Object[] args = this.args;

        Objects.requireNonNull(listener);

        JSONObject messageObject = (JSONObject) args[0];
        if (messageObject != null) {

            // The org.json payload is read again as a Gson object through its string form, because
            // the adapter's parseMessage takes the Gson object.
            JsonObject message = (JsonObject) JsonParser.parseString(messageObject.toString());
            String roomId = message.getAsJsonPrimitive("room_id").getAsString();

            // Messages from other rooms and the user's own messages are skipped. The sender id is
            // read from "created_by", then "id".
            if (listener.roomId.equals(roomId) && !SessionPrefs.isCurrentUserId(message.getAsJsonObject("created_by").getAsJsonPrimitive("id").getAsString())) {

                if (listener.commentsAdapter != null) {
                    listener.commentsAdapter.messages.add(
                            listener.commentsAdapter.parseMessage(message));
                    listener.commentsAdapter.notifyDataSetChanged();
                    // Scrolling to getCount() targets the end of the list, so the new message
                    // comes into view.
                    listener.meetupItemsList.smoothScrollToPosition(listener.commentsAdapter.getCount());
                }
            }
        }
    }
}
