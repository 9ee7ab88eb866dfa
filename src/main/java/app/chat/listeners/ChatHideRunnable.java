/*
 * Runnable holding a ChatActivity; each run hides that activity's typing indicator by calling
 * setTypingIndicatorVisible(false).
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

public final class ChatHideRunnable implements Runnable {
    public final ChatActivity activity;

    public ChatHideRunnable(ChatActivity listener) {
        this.activity = listener;
    }

    @Override
    public final void run() {
        ChatActivity chatActivity = this.activity;
        chatActivity.setTypingIndicatorVisible(false);
    }
}
