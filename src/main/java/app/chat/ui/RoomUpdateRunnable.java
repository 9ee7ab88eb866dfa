/*
 * Applies a room update from the chat socket to the loaded summary list. It replaces the matching
 * entry in place, re-sorts and may emit a delivery mark before refreshing the adapter.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChatRoom;
import app.model.MessageStatus;
import app.util.SessionPrefs;

public final class RoomUpdateRunnable implements Runnable {
    public final MessageSummaryTab listener;
    public final Object[] args;

    public RoomUpdateRunnable(MessageSummaryTab listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void run() {
        Object[] args = this.args;
        // Updates that arrive before the summary has loaded are dropped.
        if (listener.summaryLoaded) {
            ChatRoom chatRoom = new ChatRoom((JSONObject) args[0]);
            String roomId = chatRoom.getRoomId();
            ArrayList<ChatRoom> rooms = listener.summaryAdapter.summaries;
            int i = 0;
            while (true) {
                if (i >= rooms.size()) {
                    break;
                } else if (roomId.equals(rooms.get(i).getRoomId())) {
                    // The entry is replaced at its current index. If no room matches the id, the
                    // list is left unchanged, so an update never adds a room.
                    rooms.set(i, chatRoom);
                    break;
                } else {
                    i++;
                }
            }
            // The list is re-sorted even when no entry matched.
            listener.pinSortedSummaries(rooms);
            // The same rule as for added rooms applies: only another user's SENT last message is
            // marked delivered, and only when a socket exists.
            if (chatRoom.getLastMessage() != null && !SessionPrefs.isCurrentUserId(chatRoom.getLastMessage().getFromUserId()) && MessageStatus.SENT.equals(chatRoom.getLastMessage().getStatus())) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("message_id", chatRoom.getLastMessage().getId());
                    json.put("user_id", SessionPrefs.getUserId());
                    io.socket.client.Socket socket = listener.chatSocket;
                    if (socket != null) {
                        socket.emit("mark_message_delivered", json);
                    }
                } catch (JSONException e) {
                }
            }
            // The adapter is notified after the delivery emit, once the list holds its final
            // order.
            listener.summaryAdapter.notifyDataSetChanged();
        }
    }
}
