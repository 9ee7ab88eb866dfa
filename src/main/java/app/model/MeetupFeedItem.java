/*
 * Holds one feed row read by Gson from JSON. The row kind is the type string, compared against the
 * three constants, and the row's payload is the generic feedItem. Equality and hashing depend only
 * on type and, when the payload is a MeetupItem, on its id. So two rows built from separate reads
 * of the same meetup count as one in hash-based collections. activity and comment are kept as raw
 * Gson trees rather than mapped classes.
 */
package app.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class MeetupFeedItem<T> {

    /**
     * Values for the type field. Equality needs both the type string and the MeetupItem id to
     * match, so a meetup row and an event row holding items with the same id stay distinct.
     */
    public static final String TYPE_MEETUP_FEED = "FEED_MEETUP";

    public static final String TYPE_EVENT_FEED = "FEED_EVENT";

    public static final String TYPE_SEPERATOR = "FAR_AWAY_MEETUPS_SEPARATOR";
    @SerializedName("reason")
    private String reason;
    @SerializedName("activity")
    private JsonObject activity;
    @SerializedName("reason_message")
    private String reasonMessage;
    @SerializedName("comment")
    private JsonElement comment;
    @SerializedName("reason_message_urlized")
    private String reasonMessageUrlized;
    @SerializedName("type")
    private String type;

    @SerializedName("is_admin_created")
    private boolean isAdminCreated;

    /**
     * The runtime class of this payload decides whether equals and hashCode look at an id at all.
     */
    private T feedItem;

    /**
     * Two rows are equal when they have the same type and their MeetupItem ids match. A row whose
     * feedItem on either side is not a MeetupItem, such as a separator, equals only itself. A null
     * type, or a null id on this side of two MeetupItem rows, throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {

        if (o == this)
            return true;

        if (!(o instanceof MeetupFeedItem)) return false;

        // The other row's T is unknown here, hence the instanceof checks on both payloads before
        // either is cast.
        final MeetupFeedItem match = (MeetupFeedItem) o;

        if (type.equals(match.type) && feedItem instanceof MeetupItem && match.feedItem instanceof MeetupItem) {
            MeetupItem item = (MeetupItem) feedItem;
            MeetupItem item1 = (MeetupItem) match.feedItem;
            if (item.getId()
                    .equals(item1.getId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Keeps hashCode consistent with equals, since equal rows share both type and id. A null
        // type hashes as 0 here even though equals throws on it. Example: type FEED_MEETUP with id
        // "a" gives 31 times the type's hash plus the id's hash, with int overflow wrapping.
        int result = type != null ? type.hashCode() : 0;
        // Rows whose payload is not a MeetupItem, or whose id is null, hash by type alone. All
        // separator rows therefore share one hash while staying unequal to each other.
        if (feedItem instanceof MeetupItem && ((MeetupItem) feedItem).getId() != null) {
            result = 31 * result + ((MeetupItem) feedItem).getId().hashCode();
        }
        return result;
    }

    public JsonObject getActivity() {
        return activity;
    }

    public JsonElement getComment() {
        return comment;
    }

    public T getFeedItem() {
        return feedItem;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonMessage() {
        return reasonMessage;
    }

    public String getReasonMessageUrlized() {
        return reasonMessageUrlized;
    }

    public String getType() {
        return type;
    }

    public boolean isAdminCreated() {
        return isAdminCreated;
    }

    public void setActivity(JsonObject activity) {
        this.activity = activity;
    }

    public void setAdminCreated(boolean adminCreated) {
        isAdminCreated = adminCreated;
    }

    public void setComment(JsonElement comment) {
        this.comment = comment;
    }

    public void setFeedItem(T feedItem) {
        this.feedItem = feedItem;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonMessage(String reasonMessage) {
        this.reasonMessage = reasonMessage;
    }

    public void setReasonMessageUrlized(String reasonMessageUrlized) {
        this.reasonMessageUrlized = reasonMessageUrlized;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MeetupFeedItem{" +
                "reason = '" + reason + '\'' +
                ",activity = '" + activity + '\'' +
                ",reason_message = '" + reasonMessage + '\'' +
                ",comment = '" + comment + '\'' +
                ",reason_message_urlized = '" + reasonMessageUrlized + '\'' +
                ",type = '" + type + '\'' +
                ",feedItem = '" + feedItem + '\'' +
                "}";
    }
}
