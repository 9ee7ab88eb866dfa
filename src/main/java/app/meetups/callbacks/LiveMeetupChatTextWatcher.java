/*
 * Keeps the live meetup chat send controls in step with the chat input. After every edit the send
 * action view is shown, and sending is enabled only when the text holds something other than
 * whitespace.
 */
package app.meetups.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class LiveMeetupChatTextWatcher implements TextWatcher {

    public final LiveMeetupActivity activity;

    public LiveMeetupChatTextWatcher(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String message = this.activity.chatEditText.getText().toString();
        this.activity.sendActionButtonView.setVisibility(View.VISIBLE);
        // Because the text is trimmed first, input such as "   " counts as empty and disables
        // sending. The button's own enabled flag and the activity's setSendButtonEnabled are both
        // updated together.
        if (message.trim().length() < 1) {
            this.activity.sendButton.setEnabled(false);
            this.activity.setSendButtonEnabled(false);
        } else {
            this.activity.sendButton.setEnabled(true);
            this.activity.setSendButtonEnabled(true);
        }
    }
}
