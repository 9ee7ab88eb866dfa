/*
 * Builds one chat-room list entry from a server JSON object and orders entries for display. The
 * constructor reads each key, using a default when the key is absent. It takes the partner user
 * and meetup objects when they are present, and parses the last message into either a meetup
 * message or a plain message depending on the room type. getDateTime takes its date from whichever
 * last message was parsed, and compareTo uses that date to put pinned rooms first and the rest
 * newest first. Public fields and setters let callers change typing, unread and other state after
 * parsing.
 */
package app.model;

import app.util.AppUtils;

import com.fenroza.app.datamodel.ChatUserModel;
import com.fenroza.app.datamodel.MeetupData;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoom implements Comparable<ChatRoom> {

    /**
     * Not read from JSON; starts false and changes only through setTyping or direct field writes.
     */
    public boolean isTyping;
    /**
     * Set to "" at the start of the constructor rather than from JSON, so it is never null after
     * construction.
     */
    public String typingUserName;
    public ChatUserModel chatUser;
    public String id;
    public String userId;
    public String partnerUserId;
    public String roomId;
    /**
     * Defaults to 0 when "unread_messages" is absent.
     */
    public int unreadCount;
    public boolean blocked;
    public boolean isMuted;
    public boolean isWomenOnly;
    /**
     * isMeetupSummary compares this against "MEETUP"; any other value, including "", makes the
     * room a plain chat.
     */
    public String type;
    public String meetupId;
    /**
     * Initialized to "" at declaration, so it stays non-null even when a JSONException stops the
     * constructor before the timestamp keys are read.
     */
    public String createdAtTS = "";
    public String updateAtTS = "";
    public MeetupData meetupData;
    public ChatMessage lastMessage;
    public MeetupChatMessage meetupMessage;
    public boolean isPinned;
    /**
     * -1 means the JSON had no "position" key, but it stays 0 if parsing stops before reaching
     * that key.
     */
    public int position;

    /**
     * Every read is guarded by has(), so a missing key gives its default instead of an exception.
     * A value of the wrong type throws JSONException, which ends parsing and leaves that field and
     * all later ones at their Java defaults: null for strings without an initializer, 0 and false
     * otherwise.
     */
    public ChatRoom(JSONObject jsonObject) {
        typingUserName = "";
        try {

            if (jsonObject.has("_id"))
                this.id = jsonObject.getString("_id");
            else this.id = "";

            if (jsonObject.has("user_id"))
                this.userId = jsonObject.getString("user_id");
            else this.userId = "";

            if (jsonObject.has("partner_user_id"))
                this.partnerUserId = jsonObject.getString("partner_user_id");
            else this.partnerUserId = "";

            if (jsonObject.has("room_id"))
                this.roomId = jsonObject.getString("room_id");
            else this.roomId = "";

            if (jsonObject.has("unread_messages"))
                this.unreadCount = jsonObject.getInt("unread_messages");
            else this.unreadCount = 0;

            if (jsonObject.has("blocked"))
                this.blocked = jsonObject.getBoolean("blocked");
            else this.blocked = false;

            if (jsonObject.has("muted"))
                this.isMuted = jsonObject.getBoolean("muted");
            else this.isMuted = false;

            if (jsonObject.has("is_women_only")) {
                this.isWomenOnly = jsonObject.getBoolean("is_women_only");
            } else {
                this.isWomenOnly = false;
            }

            if (jsonObject.has("type"))
                this.type = jsonObject.getString("type");
            else this.type = "";

            if (jsonObject.has("meetup_id"))
                this.meetupId = jsonObject.getString("meetup_id");
            else this.meetupId = "";

            if (jsonObject.has("createdAt"))
                this.createdAtTS = jsonObject.getString("createdAt");
            else this.createdAtTS = "";

            if (jsonObject.has("updatedAt"))
                this.updateAtTS = jsonObject.getString("updatedAt");
            else this.updateAtTS = "";

            if (jsonObject.has("is_pinned")) {
                this.isPinned = jsonObject.getBoolean("is_pinned");
            } else {
                this.isPinned = false;
            }

            if (jsonObject.has("position")) {
                this.position = jsonObject.getInt("position");
            } else {
                this.position = -1;
            }

            // Both has() and isNull() are checked because a key holding JSON null would make
            // getJSONObject throw and abandon the rest of the constructor, including the last
            // message.
            if (jsonObject.has("meetup_obj") && !jsonObject.isNull("meetup_obj")) {
                JSONObject meetupObj = jsonObject.getJSONObject("meetup_obj");
                this.meetupData = new MeetupData(meetupObj);
            }

            // Left null when the partner object is absent or null, and getChatUser then returns
            // null.
            if (jsonObject.has("partner_user_obj") && !jsonObject.isNull("partner_user_obj")) {
                JSONObject partnerUserObj = jsonObject.getJSONObject("partner_user_obj");
                chatUser = new ChatUserModel(partnerUserObj);
            }

            // Relies on type being read above. For meetup rooms the last message becomes a
            // MeetupChatMessage in meetupMessage; for all other rooms it becomes a ChatMessage in
            // lastMessage. Only one of the two is set.
            if (jsonObject.has("last_message") && !jsonObject.isNull("last_message")) {
                JSONObject last_message = jsonObject.getJSONObject("last_message");
                if (isMeetupSummary()) {
                    meetupMessage = new MeetupChatMessage(last_message);
                } else {
                    lastMessage = new ChatMessage(last_message);
                }
            }
        } catch (JSONException e) {
            // The stack trace is printed and the partly filled room is still returned, so callers
            // get no signal that parsing stopped early.
            e.printStackTrace();
        }
    }

    public ChatUserModel getChatUser() {
        return chatUser;
    }

    public void setChatUser(ChatUserModel chatUser) {
        this.chatUser = chatUser;
    }

    public String getCreatedAtTS() {
        return createdAtTS;
    }

    public void setCreatedAtTS(String createdAtTS) {
        this.createdAtTS = createdAtTS;
    }

    /**
     * Prefers lastMessage. The constructor fills only one of the two messages, but the setters can
     * fill both, and then the meetup message's date is ignored. Returns null when neither message
     * is set, and compareTo sorts such a room after dated ones.
     */
    public Date getDateTime() {
        if (lastMessage != null)
            return AppUtils.parseDate(lastMessage.createdAtTS);
        else if (meetupMessage != null)
            return AppUtils.parseDate(meetupMessage.createdAtTS);
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public MeetupData getMeetupData() {
        return meetupData;
    }

    public void setMeetupData(MeetupData meetupData) {
        this.meetupData = meetupData;
    }

    public String getMeetupId() {
        return meetupId;
    }

    public void setMeetupId(String meetupId) {
        this.meetupId = meetupId;
    }

    public MeetupChatMessage getMeetupMessage() {
        return meetupMessage;
    }

    public void setMeetupMessage(MeetupChatMessage meetupMessage) {
        this.meetupMessage = meetupMessage;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypingUserName() {
        return typingUserName;
    }

    public void setTypingUserName(String typingUserName) {
        this.typingUserName = typingUserName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getUpdateAtTS() {
        return updateAtTS;
    }

    public void setUpdateAtTS(String updateAtTS) {
        this.updateAtTS = updateAtTS;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Exact, case-sensitive match: "meetup" or "MEETUP " does not count as a meetup room.
     */
    public boolean isMeetupSummary() {
        return type != null && "MEETUP".equals(type);
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public boolean isPinned() {
        return isPinned;
    }

    private void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public boolean isTyping() {
        return isTyping;
    }

    public void setTyping(boolean typing) {
        isTyping = typing;
    }

    public boolean isWomenOnly() {
        return isWomenOnly;
    }

    public void setWomenOnly(boolean womenOnly) {
        isWomenOnly = womenOnly;
    }

    /**
     * Descending by message date, because the argument's date is compared against this one. A room
     * without a date sorts after a dated one, and two undated rooms give 0. Pinned rooms sort
     * before unpinned ones and compare as 0 among themselves, before any date is checked.
     */
    @Override
    public int compareTo(ChatRoom chatRoomList) {
        // Pinned state is decided first, so a pinned room with an old or missing date still comes
        // before every unpinned room.
        if (isPinned() != chatRoomList.isPinned()) return isPinned() ? -1 : 1;
        // Two pinned rooms compare equal, so a stable sort such as List.sort keeps them in their
        // incoming order.
        if (isPinned()) return 0;
        Date otherDate = chatRoomList.getDateTime();
        Date thisDate = getDateTime();
        // Example: if the other room is dated 10:00 and this one 09:00,
        // otherDate.compareTo(thisDate) is positive, so this room sorts after the newer one. If
        // only this room lacks a date, 1 is returned and it also goes after the other.
        if (otherDate == null) return thisDate == null ? 0 : -1;
        else if (thisDate == null) return 1;
        else return otherDate.compareTo(thisDate);
    }

}
