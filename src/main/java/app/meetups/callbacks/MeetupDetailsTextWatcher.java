/*
 * Reports typing in the meetup comment box to the room and keeps the send button current. Android
 * calls beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit. So a
 * "typing" event is emitted first, the send button is refreshed next, and a stop-typing notice
 * follows only when the box has become empty.
 */
package app.meetups.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.SessionPrefs;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;

/**
 * Text watcher with custom events
 */

public class MeetupDetailsTextWatcher implements TextWatcher {
    public final MeetupDetailsActivity activity;

    public MeetupDetailsTextWatcher(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String messageText = this.activity.commentEditText.getMentionText();
        if (messageText.length() == 0) {
            this.activity.sendStopTyping();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
            // The event carries the room id plus the current user's id, first name and picture
            // from SessionPrefs. Nothing is emitted while socket is null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room_id", this.activity.roomId);
            jsonObject.put("from_user_id", SessionPrefs.getUserId());
            jsonObject.put("from_user_name", SessionPrefs.getFirstName());
            jsonObject.put("from_user_image", SessionPrefs.getProfilePicture());
            Socket socket = this.activity.socket;
            if (socket != null)
                socket.emit("typing", jsonObject);
        } catch (JSONException e) {
            UiHelpers.logJsonException(e);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.updateSendButton();
    }
}
