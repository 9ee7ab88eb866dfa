/*
 * Moves each socket event onto the chat activity's UI thread by handing its arguments, unchanged,
 * to a new RoomStatusRunnable.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

public final class RoomStatusListener
implements io.socket.emitter.Emitter.Listener {
    public final ChatActivity chatActivity;

    @Override
    public final void call(Object[] objectArray) {
        chatActivity.runOnUiThread(new RoomStatusRunnable(chatActivity, objectArray));
    }

    public RoomStatusListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
