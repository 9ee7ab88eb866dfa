/*
 * Sends the typed text on click: blank input is ignored, a visible link preview is hidden, and the
 * trimmed text goes to sendTextMessage with a null second argument.
 */
package app.chat.listeners;

import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;

public class SendMessageClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public SendMessageClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        if (chatActivity.messageInput.getText().toString().trim().isEmpty()) {
            return;
        }
        if (chatActivity.linkPreview.getVisibility() == View.VISIBLE) {
            chatActivity.linkPreview.setVisibility(View.GONE);
        }
        // Input "  hi " is sent as "hi".
        chatActivity.sendTextMessage(chatActivity.messageInput.getText().toString().trim(), null);
    }
}
