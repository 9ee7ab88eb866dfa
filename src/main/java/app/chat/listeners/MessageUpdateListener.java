/*
 * Moves each socket event onto the chat activity's UI thread by handing its arguments, unchanged,
 * to an OnlineStatusRunnable, which reads the partner's is_online flag.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

public final class MessageUpdateListener
implements io.socket.emitter.Emitter.Listener {
    public final ChatActivity chatActivity;

    @Override
    public final void call(Object[] objectArray) {
        chatActivity.runOnUiThread(new OnlineStatusRunnable(chatActivity, objectArray));
    }

    public MessageUpdateListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
