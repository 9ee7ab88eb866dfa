/*
 * Runnable holding a ChatActivity; each run calls joinChat on that activity.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

public final class ChatRefreshRunnable implements Runnable {
    public final ChatActivity activity;

    public ChatRefreshRunnable(ChatActivity listener) {
        this.activity = listener;
    }

    @Override
    public final void run() {
        ChatActivity chatActivity = this.activity;
        chatActivity.joinChat();
    }
}
