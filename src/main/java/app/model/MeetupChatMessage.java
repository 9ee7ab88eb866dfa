/*
 * Represents one message in a meetup chat, either parsed from a server JSON object or built empty
 * and filled through setters. The JSON constructor reads text, sender, room, media links,
 * moderation flags and likes. It also reads an optional reply (parsed recursively into another
 * message), an optional post mapped with Gson and an optional link preview. equals and hashCode
 * use only the id, so two instances of the same server message match in sets and list lookups.
 * isLiked, isSelected and isImageUploading are never read from JSON and change only through
 * setters or field writes.
 */
package app.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.internal.Primitives;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetupChatMessage {

    /**
     * A type value made available to callers; nothing in this class compares type against it.
     */
    public static final String TYPE_USER_JOIN = "USER_JOINED";
    /**
     * getUserNameColor indexes this with the sender id modulo the array length, 22. Reordering or
     * adding entries changes the color that every existing sender gets.
     */
    private static String[] USERNAME_COLORS_LIST = {
            "#7c8c9c",
            "#b63ac2",
            "#94c42d",
            "#ff6c13",
            "#906f68",
            "#57a07d",
            "#0a92df",
            "#c48e5b",
            "#f19f46",
            "#f55a86",
            "#af63e4",
            "#dd6b47",
            "#2ac0a6",
            "#aa5940",
            "#b7ad15",
            "#6f544c",
            "#4b82b7",
            "#35a5a4",
            "#e3403f",
            "#1fac40",
            "#852a1f",
            "#15abcb"
    };
    public boolean isLiked;
    public boolean isDeleted;
    public boolean isHidden;
    public boolean isRemoved;
    public boolean isModerator;
    public boolean isAdmin;
    public boolean isImageUploading;
    public boolean isSelected;
    /**
     * Null after the no-arg constructor or a null JSON argument. When parsing reaches
     * "liked_users" and it is absent or null, the JSON constructor sets an empty list.
     */
    public ArrayList<String> likedUsers;
    /**
     * increaseLikeCount and decreaseLikeCount change only this value, not likedUsers or isLiked,
     * so keeping the three consistent is up to the caller.
     */
    public int likeCount = 0;
    /**
     * The identity used by equals and hashCode. It defaults to "", so all messages without a
     * server id compare equal to each other.
     */
    public String id = "";
    public String uuid = "";
    public String text = "";
    public String type = "";
    public String fromUserId = "";
    public String fromUserFirstName = "";
    public String fromUserProfilePic = "";
    /**
     * Holds the local image path when one was given, otherwise the remote image url, otherwise
     * null.
     */
    public Uri imageUri;
    public Uri videoUri;
    public String roomId = "";
    public String createdAtTS = "";
    public String updateAtTS = "";
    public String topicReply = "";
    public Post post;
    public boolean isSystemGenerated;
    public boolean isVideoUploading = false;
    public PostDraft.LinkPreviewData preview;
    /**
     * Parsed recursively from "reply_message_obj", so a reply can itself carry a reply.
     */
    public MeetupChatMessage replyMessage;
    /**
     * Parsed from the "user_mentions" string; stays null when that string is absent, empty or not
     * a JSON array.
     */
    public JsonArray mentions;

    /**
     * Leaves every field at its declared default: likedUsers, mentions, both URIs, post, preview
     * and replyMessage stay null.
     */
    public MeetupChatMessage() {
    }

    /**
     * Same as calling the JSON constructor; a null argument yields a message with declared
     * defaults.
     */
    public static MeetupChatMessage createNewMessage(JSONObject jsonObject) {
        return new MeetupChatMessage(jsonObject);
    }

    /**
     * Does not go below zero from a non-negative start: from 1 it goes to 0, and from 0 it stays
     * 0.
     */
    public void decreaseLikeCount() {
        if (likeCount != 0) {
            likeCount--;
        }
    }

    /**
     * Checks for null and for the type before identity, then compares ids. Because instanceof is
     * used, a subclass instance equals a base instance with the same id.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (!(obj instanceof MeetupChatMessage)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        return this.getId().equals(((MeetupChatMessage) obj).getId());
    }

    @Override
    public int hashCode() {
        // Matches equals, since equal ids give equal hashes. A message can therefore key a HashSet
        // or HashMap as long as its id is not changed while it is stored.
        return getId().hashCode();
    }

    public String getCreatedAtTS() {
        return createdAtTS;
    }

    public String getFromUserFirstName() {
        return fromUserFirstName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserProfilePic() {
        return fromUserProfilePic;
    }

    public String getId() {
        return id;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public ArrayList<String> getLikedUsers() {
        return likedUsers;
    }

    public JsonArray getMentions() {
        return mentions;
    }

    public Post getPost() {
        return post;
    }

    public PostDraft.LinkPreviewData getPreview() {
        return preview;
    }

    public MeetupChatMessage getReplyMessage() {
        return replyMessage;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getText() {
        return text;
    }

    public String getTopicReply() {
        return topicReply;
    }

    public String getType() {
        return type;
    }

    public String getUpdateAtTS() {
        return updateAtTS;
    }

    // Picks a stable color from the sender's numeric id; falls back to the first color.
    public String getUserNameColor() {
        // Example with 22 colors: sender id "45" gives 45 % 22 = 1, the second color. A
        // non-numeric or empty id throws NumberFormatException. A negative id gives a negative
        // remainder, and that index throws. Both cases land in the catch and get the first color.
        // intValue cuts ids beyond int range to their low 32 bits before the modulo.
        try {
            Long userId = Long.parseLong(getFromUserId());
            int position = Long.valueOf(userId).intValue() % USERNAME_COLORS_LIST.length;
            return USERNAME_COLORS_LIST[position];
        } catch (Exception e) {
            return USERNAME_COLORS_LIST[0];
        }
    }

    public String getUuid() {
        return uuid;
    }

    public Uri getVideoUri() {
        // Returns Uri.EMPTY rather than null, so callers can chain Uri calls without a null check;
        // hasVideo tells whether a real video is set.
        return videoUri == null ? Uri.EMPTY : videoUri;
    }

    public boolean hasImage() {
        // Requires a non-empty path, so a uri with an empty path part counts as no image.
        return imageUri != null && !imageUri.getPath().isEmpty();
    }

    public boolean hasPreview() {
        return preview != null;
    }

    public boolean hasVideo() {
        return videoUri != null && !videoUri.getPath().isEmpty();
    }

    public void increaseLikeCount() {
        likeCount = likeCount + 1;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isImageUploading() {
        return isImageUploading;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isModerator() {
        return isModerator;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSystemGenerated() {
        return isSystemGenerated;
    }

    public boolean isVideoUploading() {
        return isVideoUploading;
    }

    public void setCreatedAtTS(String createdAtTS) {
        this.createdAtTS = createdAtTS;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setFromUserFirstName(String fromUserFirstName) {
        this.fromUserFirstName = fromUserFirstName;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserProfilePic(String fromUserProfilePic) {
        this.fromUserProfilePic = fromUserProfilePic;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUploading(boolean imageUploading) {
        isImageUploading = imageUploading;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setModerator(boolean moderator) {
        isModerator = moderator;
    }

    public void setPreview(PostDraft.LinkPreviewData preview) {
        this.preview = preview;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public void setReplyMessage(MeetupChatMessage replyMessage) {
        this.replyMessage = replyMessage;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSystemGenerated(boolean systemGenerated) {
        isSystemGenerated = systemGenerated;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTopicReply(String topicReply) {
        this.topicReply = topicReply;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateAtTS(String updateAtTS) {
        this.updateAtTS = updateAtTS;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideoUploading(boolean videoUploading) {
        isVideoUploading = videoUploading;
    }

    /**
     * A null argument returns at once and leaves declared defaults. Each read is guarded by has().
     * A value of the wrong type throws JSONException, which is printed and stops parsing, so the
     * fields after that key keep their declared defaults and likedUsers may stay null.
     */
    public MeetupChatMessage(JSONObject jsonObject) {

        if(jsonObject == null){
            return;
        }
        try {
            // The media strings and the text are gathered into locals that default to "", and are
            // turned into fields further down.
            String imageLocalPath = "";
            String imageUrl = "";
            String videoUrl = "";
            String message = "";
            String userMentionsString = null;
            if (jsonObject.has("image_local_path")) {
                imageLocalPath = jsonObject.getString("image_local_path");
            }
            if (jsonObject.has("image_url")) {
                imageUrl = jsonObject.getString("image_url");
            }
            if (jsonObject.has("video_url")) {
                videoUrl = jsonObject.getString("video_url");
            }

            // "text" wins when both keys exist and "message" is only the fallback; with neither
            // key the text stays "".
            if (jsonObject.has("text")) {
                message = jsonObject.getString("text");
            } else if (jsonObject.has("message")) {
                message = jsonObject.getString("message");
            }
            if (jsonObject.has("user_mentions")) {
                userMentionsString = jsonObject.getString("user_mentions");
            }

            // The mentions arrive as a JSON string, not an array, so Gson parses them a second
            // time. A RuntimeException from malformed JSON or a non-array value is printed and
            // mentions stays null, while parsing of the other fields continues.
            if (!TextUtils.isEmpty(userMentionsString)) {
                try {
                    mentions = JsonParser.parseString(userMentionsString).getAsJsonArray();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            if (jsonObject.has("_id"))
                this.id = jsonObject.getString("_id");
            else this.id = "";

            if (jsonObject.has("uuid"))
                this.uuid = jsonObject.getString("uuid");
            else this.uuid = "";

            this.text = message;

            if (jsonObject.has("type"))
                this.type = jsonObject.getString("type");
            else this.type = "";

            if (jsonObject.has("from_user_id"))
                this.fromUserId = jsonObject.getString("from_user_id");
            else this.fromUserId = "";

            if (jsonObject.has("from_user_first_name"))
                this.fromUserFirstName = jsonObject.getString("from_user_first_name");
            else this.fromUserFirstName = "";

            if (jsonObject.has("from_user_profile_pic"))
                this.fromUserProfilePic = jsonObject.getString("from_user_profile_pic");
            else this.fromUserProfilePic = "";

            if (jsonObject.has("room_id"))
                this.roomId = jsonObject.getString("room_id");
            else this.roomId = "";

            // A local image path takes precedence over the remote image url.
            this.imageUri = !imageLocalPath.isEmpty() ? TextUtils.isEmpty(imageLocalPath) ? null
                    : Uri.parse(imageLocalPath) : !imageUrl.isEmpty()
                    ? TextUtils.isEmpty(imageUrl) ? null : Uri
                    .parse(imageUrl) : null;

            // A missing key or an empty "video_url" gives null, which hasVideo and getVideoUri
            // treat as no video.
            this.videoUri = TextUtils.isEmpty(videoUrl) ? null : Uri
                    .parse(videoUrl);

            if (jsonObject.has("hidden"))
                this.isHidden = jsonObject.getBoolean("hidden");
            else
                this.isHidden = false;

            if (jsonObject.has("is_system_generated"))
                this.isSystemGenerated = jsonObject.getBoolean("is_system_generated");
            else
                this.isSystemGenerated = false;

            if (jsonObject.has("topic_reply"))
                this.topicReply = jsonObject.getString("topic_reply");
            else this.topicReply = "";

            if (jsonObject.has("createdAt"))
                this.createdAtTS = jsonObject.getString("createdAt");
            else this.createdAtTS = "";

            if (jsonObject.has("updatedAt"))
                this.updateAtTS = jsonObject.getString("updatedAt");
            else this.updateAtTS = "";

            if (jsonObject.has("is_deleted"))
                this.isDeleted = jsonObject.getBoolean("is_deleted");
            else this.isDeleted = false;

            if (jsonObject.has("is_moderator"))
                this.isModerator = jsonObject.getBoolean("is_moderator");
            else this.isModerator = false;

            if (jsonObject.has("is_admin"))
                this.isAdmin = jsonObject.getBoolean("is_admin");
            else this.isAdmin = false;

            if (jsonObject.has("is_removed"))
                this.isRemoved = jsonObject.getBoolean("is_removed");
            else this.isRemoved = false;

            if (jsonObject.has("is_video_uploading"))
                this.isVideoUploading = jsonObject.getBoolean("is_video_uploading");
            else this.isVideoUploading = false;

            if (jsonObject.has("like_count"))
                this.likeCount = jsonObject.getInt("like_count");
            else this.likeCount = 0;

            // Both checks matter, because a JSON null would make getJSONObject throw and abandon
            // the remaining fields.
            if (jsonObject.has("reply_message_obj") && !jsonObject.isNull("reply_message_obj")) {
                JSONObject replyMessageObj = jsonObject.getJSONObject("reply_message_obj");
                this.replyMessage = new MeetupChatMessage(replyMessageObj);
            }

            // One Gson instance with default settings serves both the post and the liked-user
            // conversions below.
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();

            if (jsonObject.has("post")) {
                if (!jsonObject.isNull("post")) {
                    // The org.json object is written to text and reparsed into a Gson tree so Gson
                    // can map it onto Post by field names. A "post" value that is not an object
                    // throws JSONException and ends the constructor.
                    JsonObject postJsonObj = (JsonObject) JsonParser.parseString(jsonObject.getJSONObject("post").toString());
                    Object post = gson.fromJson(postJsonObj, (Type) Post.class);
                    // For a non-primitive class, Primitives.wrap returns the class itself, so this
                    // is a plain cast to Post.
                    this.post = (Post) Primitives.wrap(Post.class)
                            .cast(post);
                }
            }

            if (jsonObject.has("liked_users") && !jsonObject.isNull("liked_users")) {
                // The TypeToken carries List<String> at run time so Gson builds a list of strings.
                // Gson's default List implementation is ArrayList, which the field's type
                // requires.
                JsonArray likedUsers = (JsonArray) JsonParser.parseString(jsonObject.getJSONArray("liked_users").toString());
                TypeToken<List<String>> token = new TypeToken<List<String>>() {
                };
                this.likedUsers = gson.fromJson(likedUsers, token.getType());
            } else {
                this.likedUsers = new ArrayList<>();
            }

            // These early returns end the constructor, so any new field parsing has to go above
            // them or it will be skipped for messages without a preview.
            if (!jsonObject.has("preview")) {
                return;
            }
            if (jsonObject.isNull("preview")) {
                return;
            }
            try {
                // preview is assigned before setValues runs. If setValues throws, the exception is
                // printed, the message keeps this preview object and hasPreview returns true.
                this.preview = new PostDraft.LinkPreviewData();
                // The value is written back to text and reparsed, which gives setValues its own
                // JSONObject; a non-object value throws here and is caught just below.
                this.preview.setValues(new JSONObject(jsonObject.get("preview").toString()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

}
