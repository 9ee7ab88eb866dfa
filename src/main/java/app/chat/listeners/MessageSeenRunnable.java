/*
 * Applies a seen receipt from args[0] to the open chat. When the room matches, the newest adapter
 * message with the same id is marked SEEN and the list is redrawn.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import app.model.ChatMessage;

import java.util.Objects;

import org.json.JSONObject;

public final class MessageSeenRunnable implements Runnable {
    public final ChatActivity activity;
    public final Object[] args;

    public MessageSeenRunnable(ChatActivity listener, Object[] args) {
        this.activity = listener;
        this.args = args;
    }

    @Override
    public final void run() {
        ChatActivity listener = this.activity;
        Object[] args = this.args;
        Objects.requireNonNull(listener);
        JSONObject jSONObject = (JSONObject) args[0];
        ChatMessage chatMessage = new ChatMessage(jSONObject);
        if (listener.roomId.equals(chatMessage.getRoomId())) {
            ChatMessageAdapter messageAdapter = listener.getMessageAdapter();
            int size = messageAdapter.messages.size();
            // Example: with 5 messages the first index checked is 4, then 3, and so on. The first
            // id match is set to SEEN whatever its status, and the scan stops. No match leaves the
            // list unchanged, but it is still redrawn.
            while (true) {
                size--;
                if (size >= 0) {
                    ChatMessage chatMessage2 = messageAdapter.messages.get(size);
                    if (chatMessage2.getId().equals(chatMessage.getId())) {
                        chatMessage2.setStatus(ChatMessage.SEEN);
                        break;
                    }
                } else {
                    break;
                }
            }
            messageAdapter.notifyDataSetChanged();
        }
    }
}
