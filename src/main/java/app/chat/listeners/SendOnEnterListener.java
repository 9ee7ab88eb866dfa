package app.chat.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenroza.app.features.chat.ChatActivity;

public class SendOnEnterListener implements TextView.OnEditorActionListener {
    public final ChatActivity chatActivity;

    public SendOnEnterListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Sends only when the action id is 0 and the key event is a key down of key code 66. It always returns false,
     * so the event is never consumed.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == 0 && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            ChatActivity chatActivity = this.chatActivity;
            chatActivity.sendTextMessage(chatActivity.messageInput.getText().toString().trim(), null);
        }
        return false;
    }
}
