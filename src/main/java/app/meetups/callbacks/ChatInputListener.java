/*
 * Reacts to a boolean open or closed result from the live meetup screen by toggling the send
 * button and the GIF upload button.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

import app.common.listeners.BaseLocationActivity;

public class ChatInputListener implements BaseLocationActivity.BooleanCallback {
    public final LiveMeetupActivity activity;

    public ChatInputListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isOpened) {
        // The send button hides only when the input is closed and empty; any typed text keeps it
        // shown.
        if(!isOpened && activity.chatEditText.getText().length() == 0) {
            activity.sendActionButtonView.setVisibility(View.GONE);
        } else {
            activity.sendActionButtonView.setVisibility(View.VISIBLE);
        }

        activity.uploadGif.setVisibility(isOpened ? View.GONE: View.VISIBLE);
    }
}
