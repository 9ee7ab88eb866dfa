/*
 * Applies an incoming meetup chat message to MessageSummaryTab's room list. The JSON becomes a
 * MeetupChatMessage, and the matching room gets it attached. For an unmuted room, the unread count
 * is raised for others' messages, the room is moved to the end and re-sorted with pinning, and a
 * SmartTopBarEvent is posted.
 */
package app.chat.ui;

import java.util.ArrayList;

import app.model2.SmartTopBarEvent;
import app.model.MeetupChatMessage;
import app.model.ChatRoom;
import app.util.SessionPrefs;

import org.json.JSONObject;

public final class MeetupMessageUpdateTask implements Runnable {
    public final MessageSummaryTab handler;
    public final JSONObject json;

    public MeetupMessageUpdateTask(MessageSummaryTab handler, JSONObject json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public final void run() {
        MessageSummaryTab messageHandler = this.handler;
        JSONObject jSONObject = this.json;
        // Messages that arrive before the summary list has loaded are dropped.
        if (messageHandler.summaryLoaded) {
            MeetupChatMessage meetupMessage = new MeetupChatMessage(jSONObject);
            String roomId = meetupMessage.getRoomId();
            ArrayList<ChatRoom> rooms = messageHandler.summaryAdapter.summaries;
            ChatRoom room = null;
            int index = 0;
            for (int i = 0; i < rooms.size(); i++) {
                ChatRoom chatRoom = rooms.get(i);
                if (roomId.equals(chatRoom.getRoomId())) {
                    index = i;
                    room = chatRoom;
                    break;
                }
            }
            if (room != null) {
                room.setMeetupMessage(meetupMessage);
                if (!room.isMuted()) {
                    // Own messages do not raise the count: an unread count of 2 becomes 3 only
                    // when the sender is someone else.
                    if (!SessionPrefs.isCurrentUserId(room.getMeetupMessage().getFromUserId())) {
                        room.setUnreadCount(room.getUnreadCount() + 1);
                    }
                    // Move the room to the end of the list before re-sorting
                    rooms.remove(index);
                    rooms.add(room);
                    messageHandler.pinSortedSummaries(rooms);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SmartTopBarEvent(room));
                } else {
                    // Muted rooms keep their position and unread count.
                    rooms.set(index, room);
                }
            }
            // Runs even when no room matched.
            messageHandler.summaryAdapter.notifyDataSetChanged();
        }
    }
}
