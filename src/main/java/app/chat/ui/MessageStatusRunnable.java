/*
 * Runnable that applies a message status event to the chat summary list. It reads room id, message
 * id and status from the event JSON in args[0], updates the matching room's last message and
 * refreshes the adapter. A JSON parse failure is printed and leaves the list untouched.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChatRoom;

public final class MessageStatusRunnable implements java.lang.Runnable {
	public final MessageSummaryTab listener;
	public final java.lang.Object[] args;

	public MessageStatusRunnable (MessageSummaryTab listener, java.lang.Object[] args) {
		this.listener = listener;
		this.args = args;
	}

	@Override public final void run () {
		int i = 0;
		try {
			JSONObject event = (JSONObject) args[0];
			String roomId = event.getString("room_id");
			String messageId = event.getString("_id");
			String status = event.getString("status");
			ArrayList<ChatRoom> rooms = listener.summaryAdapter.summaries;
			// update the status of the room's last message if it is the message named in the event
			for (; i < rooms.size(); i++) {
				ChatRoom room = rooms.get(i);
				String currentRoomId = room.getRoomId();
				// Rooms without a last message are skipped, which avoids calling getId on null.
				if (room.getLastMessage() != null) {
					String lastMessageId = room.getLastMessage().getId();
					if (roomId.equals(currentRoomId) && lastMessageId.equals(messageId)) {
						room.getLastMessage().setStatus(status);
						// Stops at the first match; a status for a message that is not a room's
						// last message changes nothing.
						break;
					}
				}
			}
			// The adapter is refreshed even when no room matched.
			listener.summaryAdapter.notifyDataSetChanged();
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
