/*
 * Moves each socket event onto the chat activity's UI thread by handing its arguments, unchanged,
 * to a new ChatRoomEventRunnable.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

public final class ChatEventListener
implements io.socket.emitter.Emitter.Listener {
    public final ChatActivity chatActivity;

    @Override
    public final void call(Object[] objectArray) {
        chatActivity.runOnUiThread(new ChatRoomEventRunnable(chatActivity, objectArray));
    }

    public ChatEventListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
