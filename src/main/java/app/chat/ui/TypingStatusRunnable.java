/*
 * Runnable that handles a typing event: it reads room_id from the JSON in args[0], clears the
 * typing flag on the first summary with that room id and refreshes the adapter. A parse failure is
 * printed and nothing changes.
 */
package app.chat.ui;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChatRoom;

public final class TypingStatusRunnable implements java.lang.Runnable {
	public final MessageSummaryTab listener;
	public final java.lang.Object[] args;

	public TypingStatusRunnable (MessageSummaryTab listener, java.lang.Object[] args) {
		this.listener = listener;
		this.args = args;
	}

	@Override public final void run () {
		try {
			String roomId = ((JSONObject) args[0]).getString("room_id");
			ArrayList<ChatRoom> rooms = listener.summaryAdapter.summaries;
			// clear the typing indicator of the room named in the event
			for (int i = 0; i < rooms.size(); i++) {
				ChatRoom room = rooms.get(i);
				if (roomId.equals(room.getRoomId())) {
					room.setTyping(false);
					break;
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
