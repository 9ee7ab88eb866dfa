/*
 * Moves each socket event onto the chat activity's UI thread by handing its arguments, unchanged,
 * to a new ChatIncomingMessageRunnable.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

public final class SocketEventDispatcher
implements io.socket.emitter.Emitter.Listener {
    public final ChatActivity chatActivity;

    @Override
    public final void call(Object[] objectArray) {
        chatActivity.runOnUiThread(new ChatIncomingMessageRunnable(chatActivity, objectArray));
    }

    public SocketEventDispatcher(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
