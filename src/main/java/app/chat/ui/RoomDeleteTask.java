/*
 * Removes a chat room from MessageSummaryTab's summary list for an event whose first argument is a
 * JSONObject carrying "room_id", then redraws the adapter.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChatRoom;

public final class RoomDeleteTask implements Runnable {
    public final MessageSummaryTab handler;
    public final Object[] args;

    public RoomDeleteTask(MessageSummaryTab handler, Object[] args) {
        this.handler = handler;
        this.args = args;
    }

    @Override
    public final void run() {
        MessageSummaryTab deleteHandler = this.handler;
        Object[] objArr = this.args;
        try {
            // A missing room_id raises JSONException, which is only printed, and the list is left
            // untouched.
            String roomId = ((JSONObject) objArr[0]).getString("room_id");
            ArrayList<ChatRoom> rooms = deleteHandler.summaryAdapter.summaries;
            // Only the first matching room is removed, and the method returns at once. With no
            // match, the adapter is not notified.
            for (int i = 0; i < rooms.size(); i++) {
                if (roomId.equals(rooms.get(i).getRoomId())) {
                    rooms.remove(i);
                    deleteHandler.summaryAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
