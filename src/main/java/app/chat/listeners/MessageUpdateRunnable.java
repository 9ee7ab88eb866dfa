/*
 * Applies a message update from a socket event on the UI thread. Events for other rooms or without
 * a uuid are dropped. A recent message with the same uuid is replaced in place, and any other
 * message goes to the activity's handleIncomingMessage.
 */
package app.chat.listeners;

import app.model.ChatMessage;

import com.fenroza.app.features.chat.ChatActivity;

import org.json.JSONObject;

public final class MessageUpdateRunnable implements Runnable {
    public final ChatActivity chatActivity;
    public final Object[] args;

    @Override
    public final void run() {
        Object[] objectArray = this.args;
        JSONObject json = (JSONObject)objectArray[0];
        ChatMessage chatMessage = new ChatMessage(json);
        if (!chatActivity.roomId.equals(chatMessage.getRoomId())) {
            return;
        }
        if (chatMessage.getUuid().length() <= 0) return;
        ChatMessageAdapter chatMessageAdapter = chatActivity.getMessageAdapter();
        int size = chatMessageAdapter.messages.size();
        int index = size - 1;
        // The search covers at most the newest 49 entries: with 120 messages it checks indices 119
        // down to 71; with 10 it checks all ten; with none it goes straight to
        // handleIncomingMessage.
        int limit = Math.max(-1, size - 50);
        boolean notFound = false;
        // Replace the message with the same uuid among the latest ones; otherwise add it as new
        while (true) {
            if (index <= limit) {
                notFound = true;
                break;
            }
            if (chatMessageAdapter.messages.get(index).getUuid().equals(chatMessage.getUuid())) {
                chatMessageAdapter.messages.set(index, chatMessage);
                chatMessageAdapter.notifyDataSetChanged();
                break;
            }
            --index;
        }
        if (notFound) {
            chatActivity.handleIncomingMessage(chatMessage);
        }
    }

    public MessageUpdateRunnable(ChatActivity chatActivity, Object[] objectArray) {
        this.chatActivity = chatActivity;
        this.args = objectArray;
    }
}
