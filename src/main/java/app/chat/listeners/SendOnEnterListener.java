package app.chat.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.chat.ChatActivity;

public class SendOnEnterListener implements TextView.OnEditorActionListener {
    public final ChatActivity chatActivity;

    public SendOnEnterListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Sends only when the action id is IME_NULL and the key event is a key down of the enter key. It always returns false,
     * so the event is never consumed.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_NULL && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            chatActivity.sendTextMessage(chatActivity.messageInput.getText().toString().trim(), null);
        }
        return false;
    }
}
