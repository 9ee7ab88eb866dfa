/*
 * Keeps the send button in step with the message box: after each edit it enables the button and
 * its tint only when the text has non-whitespace content.
 */
package app.chat.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;

public class ChatInputWatcher implements TextWatcher {
    public final ChatActivity activity;
    public final View inputView;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public ChatInputWatcher(ChatActivity chatActivity, View view) {
        activity = chatActivity;
        inputView = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = activity.messageInput.getText().toString();
        // inputView is made visible on every edit, whether the text is blank or not.
        inputView.setVisibility(View.VISIBLE);
        // Input "   " trims to length 0 and disables sending; " a" trims to "a" and enables it.
        if (text.trim().length() < 1) {
            activity.sendButton.setEnabled(false);
            activity.setSendButtonEnabledTint(false);
            return;
        }
        activity.sendButton.setEnabled(true);
        activity.setSendButtonEnabledTint(true);
    }
}
