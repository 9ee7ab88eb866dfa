/*
 * Marks a chat room as typing. It reads "room_id" from the event's first JSONObject argument, sets
 * the typing flag on the first room with that id and redraws the summary list.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChatRoom;

public final class RoomTypingTask implements Runnable {
    public final MessageSummaryTab handler;
    public final Object[] args;

    public RoomTypingTask(MessageSummaryTab handler, Object[] args) {
        this.handler = handler;
        this.args = args;
    }

    @Override
    public final void run() {
        MessageSummaryTab typingHandler = this.handler;
        Object[] objArr = this.args;
        try {
            String roomId = ((JSONObject) objArr[0]).getString("room_id");
            ArrayList<ChatRoom> rooms = typingHandler.summaryAdapter.summaries;
            for (int i = 0; i < rooms.size(); i++) {
                ChatRoom chatRoom = rooms.get(i);
                if (roomId.equals(chatRoom.getRoomId())) {
                    // The flag is only set here, never cleared.
                    chatRoom.setTyping(true);
                    break;
                }
            }
            // The adapter is notified even when no room matched. A missing room_id skips this step
            // through the catch.
            typingHandler.summaryAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
