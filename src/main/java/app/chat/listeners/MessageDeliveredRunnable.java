/*
 * Applies a delivery receipt from args[0] to the open chat. When its room matches, the newest
 * message in the adapter with the same id is marked DELIVERED and the list is redrawn.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import app.model.ChatMessage;

import java.util.Objects;

import org.json.JSONObject;

public final class MessageDeliveredRunnable implements Runnable {
    public final ChatActivity activity;
    public final Object[] args;

    public MessageDeliveredRunnable(ChatActivity listener, Object[] args) {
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
        if (chatMessage.getRoomId().equals(listener.roomId)) {
            ChatMessageAdapter messageAdapter = listener.getMessageAdapter();
            int size = messageAdapter.messages.size();
            // Walks backwards from the last index, so the newest entry with the id is found first.
            // A match that is already SEEN is not downgraded, and the scan continues to older
            // entries.
            while (true) {
                size--;
                if (size < 0) {
                    break;
                }
                ChatMessage chatMessage2 = messageAdapter.messages.get(size);
                if (chatMessage2.getId().equals(chatMessage.getId()) && !ChatMessage.SEEN.equals(chatMessage2.getStatus())) {
                    chatMessage2.setStatus(ChatMessage.DELIVERED);
                    break;
                }
            }
            // Redraws even when no message matched.
            messageAdapter.notifyDataSetChanged();
        }
    }
}
