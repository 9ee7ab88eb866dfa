package app.model2;

import app.model.ChatRoom;

/**
 * Carries a chat room whose new message the smart top bar should show.
 */
public class SmartTopBarEvent {

    public final ChatRoom chatRoom;

    public SmartTopBarEvent(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }
}
