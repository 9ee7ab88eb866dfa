/*
 * Holds one chat message as plain public fields, with getters and setters that read and write them
 * directly, plus five delivery status strings. No setter checks or changes its value, so null and
 * empty strings are stored as given.
 */
package app.model;

import com.fenroza.app.datamodel.User;

import java.util.List;

import app.ui.mention.MentionUtils;

/**
 * One message of a meetup or place conversation, and the delivery status values that chat
 * messages carry as plain strings.
 */
public class MessageStatus {
    /**
     * Statuses are plain strings, so compare them with equals against these constants, not with
     * ==.
     */
    public static final String SENT = "SENT";
    public static final String RECEIVED = "RECEIVED";
    public static final String DELIVERED = "DELIVERED";
    public static final String SEEN = "SEEN";
    public static final String ERROR = "ERROR";

    public String id;
    public String userId;
    public String name;
    public String userPic;
    public String message;
    /**
     * The timestamp is kept as text, and nothing in this class parses or orders it.
     */
    public String timestampStr;
    public String type;
    public String imageUrl;
    public String imageId;
    /**
     * setMentions stores the list reference it is given, so later changes to that list also show
     * through this field.
     */
    public List<MentionUtils> mentions;
    public User user;
    /**
     * systemMessageType and isSystemMessage are set separately, and nothing here keeps the two in
     * agreement.
     */
    public String systemMessageType;
    public boolean isSystemMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestampStr() {
        return timestampStr;
    }

    public void setTimestampStr(String timestampStr) {
        this.timestampStr = timestampStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public List<MentionUtils> getMentions() {
        return mentions;
    }

    public void setMentions(List<MentionUtils> mentions) {
        this.mentions = mentions;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(String systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    /**
     * The flag has no getter in this class, so code reads the public field directly.
     */
    public void setIsSystemMessage(boolean isSystemMessage) {
        this.isSystemMessage = isSystemMessage;
    }
}
