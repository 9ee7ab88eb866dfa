package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

/**
 * Passes the event arguments unchanged to RoomEventRunnable, which runs on the activity's UI thread.
 */
public final class OnlineStatusListener
implements io.socket.emitter.Emitter.Listener {
    public final ChatActivity chatActivity;

    @Override
    public final void call(Object[] objectArray) {
        chatActivity.runOnUiThread(new RoomEventRunnable(chatActivity, objectArray));
    }

    public OnlineStatusListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
