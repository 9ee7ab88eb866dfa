/*
 * Socket.IO listener for a ChatActivity. It wraps each event's args in a MessageUpdateRunnable and
 * posts it with runOnUiThread, so the update touches views on the main thread.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

public final class ChatSocketListener implements io.socket.emitter.Emitter.Listener {
    public final ChatActivity activity;

    public ChatSocketListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void call(Object[] args) {
        ChatActivity chatActivity = this.activity;
        chatActivity.runOnUiThread(new MessageUpdateRunnable(chatActivity, args));
    }
}
