/*
 * Describes one activity entry as Gson binds it from JSON. It holds an activity type string, an
 * id, the creator, a timestamp, and whichever post, comment, meetup or program the entry refers
 * to. The constants are type strings to compare against activityType; nothing here checks the
 * field against them. hasComments reports whether a comment object was present. getPost(Gson)
 * turns the post back into a Gson tree for code that works with JsonElement.
 */
package app.model;

import com.fenroza.app.datamodel.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of this class also needs Post, User, MeetupItem and TvProgram to be
 * Serializable. Otherwise writing an instance with those fields set throws
 * NotSerializableException.
 */
public class UserActivity implements Serializable {

    /**
     * Values to compare activityType against; Gson stores any other string in that field
     * unchanged.
     */
    public static final String SPAM_EVENT = "SPAM_EVENT";
    public static final String COMMENT_EVENT = "COMMENT_EVENT";
    public static final String GOING_TO_EVENT = "GOING_TO_EVENT";
    public static final String NOT_GOING_TO_EVENT = "NOT_GOING_TO_EVENT";
    public static final String SPAM_EVENT_COMMENT = "SPAM_EVENT_COMMENT";
    public static final String LIKE_COMMENT_EVENT = "LIKE_COMMENT_EVENT";
    public static final String CREATE_EVENT = "CREATE_EVENT";
    public static final String CREATE_MEETUP = "CREATE_MEETUP";
    public static final String JOIN_MEETUP = "JOIN_MEETUP";
    public static final String CHECKOUT = "CHECKOUT";
    public static final String CHECKIN = "CHECKIN";
    public static final String SAVE_POST = "SAVE_POST";
    public static final String SAVE_PROGRAM = "SAVE_PROGRAM";
    public static final String LIKE_POST = "LIKE_POST";
    public static final String CREATE_POST = "CREATE_POST";
    public static final String COMMENT_POST = "COMMENT_POST";
    public static final String SPAM_POST_COMMENT = "SPAM_POST_COMMENT";
    public static final String SPAM_POST = "SPAM_POST";
    public static final String LIKE_POST_COMMENT = "LIKE_POST_COMMENT";
    public static final String LIKE_MEETUP_COMMENT = "LIKE_MEETUP_COMMENT";
    public static final String CREATE_POLL = "CREATE_POLL";
    public static final String SUBMITTED_ARTICLE = "SUBMITTED_ARTICLE";

    /**
     * A comment is carried as a Post object, the same type as post.
     */
    @SerializedName("comment")
    private Post comment;

    @SerializedName("post")
    private Post post;

    @SerializedName("activity_type")
    private String activityType;

    /**
     * The JSON "id" binds to an int, so Gson fails on a value that can't be read as a number, such
     * as non-numeric text.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("created_by")
    private User createdBy;

    @SerializedName("meetup")
    private MeetupItem meetup;

    /**
     * Kept as the raw string from JSON; nothing here parses it into a date.
     */
    @SerializedName("timestamp")
    private String timestamp;

    /**
     * The JSON key "program" fills tvProgramModel.
     */
    @SerializedName("program")
    private TvProgram tvProgramModel;

    public String getActivityType() {
        return activityType;
    }

    public Post getPost() {
        return post;
    }

    public Post getComment() {
        return comment;
    }

    public int getId() {
        return id;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public MeetupItem getMeetup() {
        return meetup;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public TvProgram getTvProgramModel() {
        return tvProgramModel;
    }


    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public void setComment(Post comment) {
        this.comment = comment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    public void setMeetup(MeetupItem meetup) {
        this.meetup = meetup;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTvProgramModel(TvProgram tvProgramModel) {
        this.tvProgramModel = tvProgramModel;
    }

    @Override
    public String toString() {
        return "UserActivity{" +
                "post = '" + post + '\'' +
                ",activity_type = '" + activityType + '\'' +
                ",comment = '" + comment + '\'' +
                ",id = '" + id + '\'' +
                ",created_by = '" + createdBy + '\'' +
                ",meetup = '" + meetup + '\'' +
                ",timestamp = '" + timestamp + '\'' +
                ",program = '" + tvProgramModel + '\'' +
                "}";
    }

    /**
     * True whenever a comment object was present, whatever its content; it does not count
     * comments.
     */
    public boolean hasComments() {
        return comment != null;
    }

    /**
     * An overload that serialises the post with the given Gson instance; a null post gives
     * JsonNull, not null.
     */
    public JsonElement getPost(Gson gson) {
        return gson.toJsonTree(post);
    }
}
