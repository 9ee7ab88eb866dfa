/*
 * Merges a room pushed over the chat socket into the loaded summary list. It drops any old entry
 * with the same room id, appends the new room, posts a top-bar event and re-sorts before
 * refreshing the adapter. If the room's last message came from another user and is still SENT, it
 * tells the socket the message was delivered.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChatRoom;
import app.model.MessageStatus;
import app.model2.SmartTopBarEvent;
import app.util.SessionPrefs;

public final class RoomAddRunnable implements Runnable {
    public final MessageSummaryTab listener;
    public final JSONObject roomJson;

    public RoomAddRunnable(MessageSummaryTab listener, JSONObject roomJson) {
        this.listener = listener;
        this.roomJson = roomJson;
    }

    @Override
    public final void run() {
        // Before the summary has loaded there is no list to merge into, so the pushed room is
        // ignored.
        if (listener.summaryLoaded) {
            ChatRoom chatRoom = new ChatRoom(roomJson);
            String roomId = chatRoom.getRoomId();
            ArrayList<ChatRoom> rooms = listener.summaryAdapter.summaries;
            // Only the first entry with a matching id is removed. The scan stops there, so a room
            // already present is replaced rather than doubled.
            int i = 0;
            while (true) {
                if (i >= rooms.size()) {
                    break;
                } else if (roomId.equals(rooms.get(i).getRoomId())) {
                    rooms.remove(i);
                    break;
                } else {
                    i++;
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new SmartTopBarEvent(chatRoom));
            // The room is appended at the end. pinSortedSummaries then decides where it finally
            // sits, so insertion order here does not matter.
            rooms.add(chatRoom);
            listener.pinSortedSummaries(rooms);
            listener.summaryAdapter.notifyDataSetChanged();
            // Delivery is marked only for incoming messages in SENT state, so the user's own
            // messages and ones already further along send nothing. With no socket, nothing is
            // emitted.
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
        }
    }
}
