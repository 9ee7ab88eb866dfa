/*
 * Holder of one ChatRoom, given at construction.
 */
package app.model2;

import app.model.ChatRoom;

public class ChatRoomSelectedEvent {

    public ChatRoom room;

    public ChatRoomSelectedEvent(ChatRoom room) {
        this.room = room;
    }
}
