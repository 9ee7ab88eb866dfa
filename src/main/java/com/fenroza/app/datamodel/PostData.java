/*
 * Models one feed post bound from a Gson JsonObject, with helpers that build the quote and link
 * used when the post is shared. It is also Parcelable for passing between components. The JSON
 * binder reads its keys without presence checks, so every key it names must be present. The share
 * helpers depend on text, uniqueUrl and id having been set.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.SessionPrefs;
import com.google.gson.JsonObject;

public class PostData implements JsonBinder {

    /**
     * Share quotes are cut to this many characters. It is a public instance field, so the limit
     * can differ per object.
     */
    public int MAX_CHAR_POST_SHARE = 60;
    public String id;
    public String text;
    public String urlizedText;
    public String title;
    public String postType;
    public String uniqueUrl;
    public String previewImageUrl;
    public String imageUrl;
    public String previewLinkUrl;
    public String previewSource;
    public Float previewHeight, previewWidth;
    public boolean isVideo, isLiked;
    public int numLikes;
    public int numComments;
    public User createdBy;

    public PostData(JsonObject postJsonObject) {
        bindJsonData(postJsonObject);
    }

    @Override
    public void bindJsonData(JsonObject postJsonObject) {
        id = postJsonObject.getAsJsonPrimitive("id").getAsString();
        postType = postJsonObject.getAsJsonPrimitive("type").getAsString();
        uniqueUrl = postJsonObject.getAsJsonPrimitive("unique_url").getAsString();
        // created_by must be an object, and the User constructor binds it.
        createdBy = new User(postJsonObject.getAsJsonObject("created_by"));
        // Counts are read as long and narrowed to int, so values beyond the int range wrap:
        // 3000000000 becomes -1294967296.
        numLikes = (int) postJsonObject.getAsJsonPrimitive("num_likes").getAsLong();
        numComments = (int) postJsonObject.getAsJsonPrimitive("num_comments").getAsLong();
        isLiked = postJsonObject.getAsJsonPrimitive("liked_by_user").getAsBoolean();

        title = postJsonObject.getAsJsonPrimitive("title").getAsString();
        // text and urlized_text are trimmed; every other string is kept as sent.
        text = postJsonObject.getAsJsonPrimitive("text").getAsString().trim();
        urlizedText = postJsonObject.getAsJsonPrimitive("urlized_text").getAsString().trim();
        imageUrl = postJsonObject.getAsJsonPrimitive("image").getAsString();
        previewLinkUrl = postJsonObject.getAsJsonPrimitive("preview_link").getAsString();
        previewImageUrl = postJsonObject.getAsJsonPrimitive("preview_image").getAsString();
        previewHeight = postJsonObject.getAsJsonPrimitive("image_height").getAsFloat();
        previewWidth = postJsonObject.getAsJsonPrimitive("image_width").getAsFloat();
        isVideo = postJsonObject.getAsJsonPrimitive("is_video").getAsBoolean();
        // A string value is read without its quotes and a JSON null gives null. The key must exist.
        previewSource = postJsonObject.get("preview_source").isJsonNull()
                ? null : postJsonObject.get("preview_source").getAsString();

    }

    /**
     * Joins the share base with post/, the unique URL and the id. The base comes from the
     * preferences key KEY_SHARE_URL, or the built-in default if that is unset. With base B,
     * uniqueUrl hello and id 17, the result is B followed by post/hello?p_id=17, so the base must
     * end with a slash.
     */
    public String getShareLink() {
        StringBuilder shareUrl = new StringBuilder();
        shareUrl.append(SessionPrefs.prefs.getString("KEY_SHARE_URL", "https://api.app.example/"));
        shareUrl.append("post/");
        return shareUrl
                .append(uniqueUrl)
                .append("?p_id=")
                .append(id).toString();
    }

    public String getShareText() {

        String shareQuote = text.replaceAll("https?://\\S+\\s?", "");
        // The cut happens before trimming, so leading spaces count toward the limit. A
        // 100-character quote keeps its first 60 characters plus "...".
        if (shareQuote.length() > MAX_CHAR_POST_SHARE) {
            shareQuote = shareQuote.substring(0, MAX_CHAR_POST_SHARE) + "...";
        }
        // An empty result stays "" without quotes, so a post whose text is only links shares no
        // quote.
        if (!shareQuote.isEmpty()) {
            shareQuote = new StringBuilder("\"")
                    .append(shareQuote.trim())
                    .append("\"")
                    .toString();
        }
        return shareQuote;
    }

    /**
     * Field order must match the Parcel constructor exactly. Booleans travel as the bytes 1 and 0.
     * previewHeight and previewWidth are unboxed, so both must be set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeString(this.urlizedText);
        dest.writeString(this.title);
        dest.writeString(this.postType);
        dest.writeString(this.uniqueUrl);
        dest.writeString(this.previewImageUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.previewLinkUrl);
        dest.writeFloat(this.previewHeight);
        dest.writeFloat(this.previewWidth);
        dest.writeByte(isVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(isLiked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.numLikes);
        dest.writeInt(this.numComments);
        dest.writeParcelable(this.createdBy, flags);
        dest.writeString(this.previewSource);
    }

    public PostData(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.urlizedText = in.readString();
        this.title = in.readString();
        this.postType = in.readString();
        this.uniqueUrl = in.readString();
        this.previewImageUrl = in.readString();
        this.imageUrl = in.readString();
        this.previewLinkUrl = in.readString();
        this.previewHeight = in.readFloat();
        this.previewWidth = in.readFloat();
        this.isVideo = in.readByte() == 1;
        this.isLiked = in.readByte() == 1;
        this.numLikes = in.readInt();
        this.numComments = in.readInt();
        // Reads the creator with User's class loader so the nested Parcelable can be rebuilt.
        this.createdBy = in.readParcelable(User.class.getClassLoader());
        // previewSource comes last in both methods and may be null.
        this.previewSource = in.readString();
    }

    public static final Parcelable.Creator<PostData> CREATOR = new Parcelable.Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel source) {
            return new PostData(source);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
