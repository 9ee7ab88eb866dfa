/*
 * Handles a member-removed event for the room summaries. The first argument is a JSONObject with
 * "room_id" and "remove_user_id". The room is dropped from the list only when the removed user is
 * the signed-in one, and then the adapter redraws.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChatRoom;
import app.util.SessionPrefs;

public final class RoomRemoveTask implements Runnable {
    public final MessageSummaryTab handler;
    public final Object[] args;

    public RoomRemoveTask(MessageSummaryTab handler, Object[] args) {
        this.handler = handler;
        this.args = args;
    }

    @Override
    public final void run() {
        MessageSummaryTab memberHandler = this.handler;
        Object[] objArr = this.args;
        try {
            JSONObject event = (JSONObject) objArr[0];
            String roomId = event.getString("room_id");
            ArrayList<ChatRoom> rooms = memberHandler.summaryAdapter.summaries;
            for (int i = 0; i < rooms.size(); i++) {
                // The search stops at the first room with this id.
                if (roomId.equals(rooms.get(i).getRoomId())) {
                    // Only drop the room when the current user is the one removed
                    if (SessionPrefs.isCurrentUserId(event.getString("remove_user_id"))) {
                        rooms.remove(i);
                        memberHandler.summaryAdapter.notifyDataSetChanged();
                    }
                    // For another user's removal, the room stays and the method still returns, so
                    // the adapter is not redrawn.
                    return;
                }
            }
        } catch (JSONException e) {
            // If either key is missing, the task ends here with the list unchanged.
            e.printStackTrace();
        }
    }
}
