/*
 * Sends the live meetup chat input as a message when clicked.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class SendMessageClickListener implements View.OnClickListener {

    public final LiveMeetupActivity activity;

    public SendMessageClickListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Input made only of whitespace is ignored entirely.
        if (activity.chatEditText.getText().toString().trim().isEmpty()) {
            return;
        }
        if (activity.previewLayout.getVisibility() == View.VISIBLE) {
            activity.previewLayout.setVisibility(View.GONE);
        }
        // Sends the mention-aware text with two null arguments, after any visible preview has been
        // hidden.
        activity.sendChatMessage(activity.chatEditText.getMentionText(), null, null);
    }
}
