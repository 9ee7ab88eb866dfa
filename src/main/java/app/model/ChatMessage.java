/*
 * Holds one chat message and fills it from one of two sources: a key with a HashMap of entries, or
 * a server JSONObject carrying room, recipient, media URLs, link preview and a shared post. Both
 * constructors only copy and convert values; neither checks status against the constants. All
 * fields are public, so callers read them directly or through the getters and setters. hasImage,
 * hasVideo and hasPreview derive their answers from the Uri and preview fields set during parsing.
 */
package app.model;

import android.net.Uri;
import android.text.TextUtils;

import com.fenroza.app.datamodel.PostData;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage {
    /**
     * Status labels kept as mutable public statics; the map constructor's fallback comes from
     * MessageStatus, not from these.
     */
    public static String SENT = "SENT";
    public static String DELIVERED = "DELIVERED";
    public static String SEEN = "SEEN";
    public static String ERROR = "ERROR";
    /**
     * Holds "_id" in the JSON constructor, or the map key in the map constructor, which also
     * stores that key in firebaseId.
     */
    public String id = "";

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String uuid = "";
    public String firebaseId = "";
    public String text = "";
    public String fromUserId = "";
    public String toUserId = "";
    public String roomId = "";
    public PostDraft.LinkPreviewData preview;
    public Uri imageUri;
    public Uri videoUri;
    public String status = "";
    public String createdAtTS = "";
    public String updateAtTS = "";
    public boolean isSystemGenerated;
    public boolean isHidden;
    public boolean isImageUploading;
    public PostData post = null;
    public boolean isVideoUploading = false;


    public ChatMessage() {

    }

    /**
     * The key becomes both id and firebaseId. A missing "message" gives empty text, a missing
     * "status" falls back to MessageStatus.SEEN, and a missing "userId" leaves fromUserId empty.
     * Values are read through toString, so any stored type works if its text parses where parsing
     * is needed.
     */
    public ChatMessage(String key, HashMap map) {
        this.id = key;
        this.firebaseId = key;
        if (map.containsKey("message"))
            this.text = map.get("message").toString();
        else
            this.text = "";

        if (map.containsKey("userId"))
            this.fromUserId = map.get("userId").toString();

        if (map.containsKey("status"))
            this.status = map.get("status").toString();
        else
            this.status = MessageStatus.SEEN;

        // The value is read as epoch milliseconds and formatted in the pattern below, so 0 becomes
        // 1970-01-01T00:00:00.000Z. A non-numeric value throws NumberFormatException out of the
        // constructor.
        if (map.containsKey("timestamp")) {
            Long timestamp = Long.parseLong(map.get("timestamp").toString());
            Date timeDate = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // Without the GMT zone the formatter would use the device zone, while the pattern
            // still ends in a literal Z.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            this.createdAtTS = sdf.format(timeDate);
        }

        // parseBoolean gives true only for the text "true" in any letter case, so every other
        // value reads as false.
        if (map.containsKey("is_system_generated"))
            this.isSystemGenerated = Boolean.parseBoolean(map.get("is_system_generated").toString());
        else
            this.isSystemGenerated = false;
    }

    public static ChatMessage createNewMessage(JSONObject jsonObject) {
        ChatMessage newMessage = new ChatMessage(jsonObject);
        return newMessage;
    }

    /**
     * All JSON reads share one try. A JSONException, for example when "hidden" holds a value
     * getBoolean can't read, stops parsing there and leaves the later fields at their declared
     * defaults. The caller then gets a partly filled message, not an exception.
     */
    public ChatMessage(JSONObject jsonObject) {
        try {
            String text = "";
            String messageText = "";
            String imageLocalPath = "";
            String imageUrl = "";
            String videoUrl = "";
            if (jsonObject.has("text")) text = jsonObject.getString("text");
            if (jsonObject.has("message")) messageText = jsonObject.getString("message");
            boolean hasText = !text.isEmpty();
            boolean hasMessage = !messageText.isEmpty();
            // A non-empty "text" wins over "message": {"text":"","message":"hi"} yields "hi", and
            // when both are empty or absent text stays empty.
            if (hasText) {
                this.text = text;
            } else if (hasMessage) {
                this.text = messageText;
            } else {
                this.text = "";
            }
            this.id = jsonObject.has("_id") ? jsonObject.getString("_id") : "";
            this.fromUserId = jsonObject.has("from_user_id") ? jsonObject.getString("from_user_id") : "";
            this.toUserId = jsonObject.has("to_user_id") ? jsonObject.getString("to_user_id") : "";
            this.roomId = jsonObject.has("room_id") ? jsonObject.getString("room_id") : "";
            this.status = jsonObject.has("status") ? jsonObject.getString("status") : "";
            this.isHidden = jsonObject.has("hidden") && jsonObject.getBoolean("hidden");
            this.isSystemGenerated = jsonObject.has("is_system_generated") && jsonObject.getBoolean("is_system_generated");
            this.createdAtTS = jsonObject.has("createdAt") ? jsonObject.getString("createdAt") : "";
            this.updateAtTS = jsonObject.has("updatedAt") ? jsonObject.getString("updatedAt") : "";
            this.uuid = jsonObject.has("uuid") ? jsonObject.getString("uuid") : "";
            // Unlike the map constructor, the id is not reused here; an absent "firebase_id"
            // leaves firebaseId empty.
            this.firebaseId = jsonObject.has("firebase_id") ? jsonObject.getString("firebase_id") : "";
            if (jsonObject.has("image_local_path")) imageLocalPath = jsonObject.getString("image_local_path");
            if (jsonObject.has("image_url")) imageUrl = jsonObject.getString("image_url");
            if (jsonObject.has("video_url")) videoUrl = jsonObject.getString("video_url");
            // A local path takes priority over a remote URL. With both present the image points at
            // the local file and isImageUploading is true; with only image_url it points at the
            // URL and the flag is false.
            if (!imageLocalPath.isEmpty()) {
                this.isImageUploading = true;
                this.imageUri = TextUtils.isEmpty(imageLocalPath) ? null : Uri.parse(imageLocalPath);
            } else if (!imageUrl.isEmpty()) {
                this.isImageUploading = false;
                this.imageUri = TextUtils.isEmpty(imageUrl) ? null : Uri.parse(imageUrl);
            } else {
                this.imageUri = null;
            }
            // The preview is copied into a fresh JSONObject from its text form. Any failure there
            // or in setValues sets preview to null and parsing carries on, so hasPreview then
            // reports false.
            if (jsonObject.has("preview") && !jsonObject.isNull("preview")) {
                try {
                    preview = new PostDraft.LinkPreviewData();
                    preview.setValues(new JSONObject(jsonObject.get("preview").toString()));
                } catch (Exception e) {
                    preview = null;
                    e.printStackTrace();
                }
            }
            this.videoUri = TextUtils.isEmpty(videoUrl) ? null : Uri.parse(videoUrl);
            this.isVideoUploading = jsonObject.has("is_video_uploading") && jsonObject.getBoolean("is_video_uploading");
            // The post is turned back into text and parsed again with Gson, because PostData is
            // built from a Gson JsonObject. A "post" that is not an object makes getJSONObject
            // throw; the outer catch absorbs this and post stays null.
            if (jsonObject.has("post")) {
                JsonElement paramsResponse = JsonParser.parseString(jsonObject.getJSONObject("post").toString());
                this.post = new PostData(paramsResponse.getAsJsonObject());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCreatedAtTS() {
        return createdAtTS;
    }

    public void setCreatedAtTS(String createdAtTS) {
        this.createdAtTS = createdAtTS;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public String getFromUserId() {
        return fromUserId.toString();
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public PostData getPost() {
        return post;
    }

    public void setPost(PostData post) {
        this.post = post;
    }

    public PostDraft.LinkPreviewData getPreview() {
        return preview;
    }

    public void setPreview(PostDraft.LinkPreviewData preview) {
        this.preview = preview;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getUpdateAtTS() {
        return updateAtTS;
    }

    public void setUpdateAtTS(String updateAtTS) {
        this.updateAtTS = updateAtTS;
    }

    public boolean isSystemGenerated() {
        return isSystemGenerated;
    }

    public void setSystemGenerated(boolean systemGenerated) {
        isSystemGenerated = systemGenerated;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }

    /**
     * A Uri with an empty path counts as no video, the same as a null one.
     */
    public boolean hasVideo() {
        return videoUri != null && !videoUri.getPath().isEmpty();
    }

    public boolean hasImage() {
        return imageUri != null && !imageUri.getPath().isEmpty();
    }

    public boolean hasPreview() {
        return preview != null;
    }

    public boolean isImageUploading() {
        return isImageUploading;
    }

    public void setImageUploading(boolean imageUploading) {
        isImageUploading = imageUploading;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public boolean isVideoUploading() {
        return isVideoUploading;
    }

    public void setVideoUploading(boolean videoUploading) {
        isVideoUploading = videoUploading;
    }
}
