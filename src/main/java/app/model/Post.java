/*
 * Holds one post decoded by Gson from JSON, with each field bound to its snake_case key through
 * @SerializedName. The has… checks treat a null string and an empty string the same way, as
 * absent. isImageOnly and isVideoOnly classify the content using the image, video, urlizedText and
 * title strings. A few setters let callers change counters and flags such as likes, views, saved
 * and notification state after decoding. Because the class is Serializable, any non-null nested
 * User, Place, Community or Media value must also be Serializable for Java serialization of the
 * post to succeed.
 */
package app.model;

import com.fenroza.app.datamodel.Place;
import com.fenroza.app.datamodel.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Post data as mapped from its JSON representation.
 */
public class Post implements Serializable {

    /**
     * Declared as Object, so Gson fills it with a generic structure that matches the JSON (a map,
     * list, string, number or boolean), and callers must check its runtime type before use.
     */
    @SerializedName("post_activity")
    private Object postActivity;
    @SerializedName("preview_title")
    private String previewTitle;
    @SerializedName("preview_width")
    private int previewWidth;
    @SerializedName("city")
    private String city;
    @SerializedName("privacy")
    private String privacy;
    /**
     * video, title, text, image and urlizedText start as "" so they stay non-empty-safe when Gson
     * builds the post through the no-argument constructor and the key is missing. An explicit JSON
     * null still replaces that default with null.
     */
    @SerializedName("video")
    private String video = "";
    @SerializedName("title")
    private String title = "";
    @SerializedName("type")
    private String type;
    /**
     * The JSON key "long" is a Java keyword, so it is bound to a field with a different name and
     * decoded as a double.
     */
    @SerializedName("long")
    private double jsonMemberLong;
    @SerializedName("num_comments")
    private int numComments;
    @SerializedName("preview_link")
    private String previewLink;
    @SerializedName("image_height")
    private int imageHeight;
    @SerializedName("is_notification_on")
    private boolean isNotificationOn;
    @SerializedName("is_saved")
    private boolean isSaved;
    /**
     * No range is enforced here, so a decoded value outside 0 to 100 passes through unchanged.
     */
    @SerializedName("percentage_match_with_op")
    private int percentageMatchWithOp;
    @SerializedName("unique_url")
    private String uniqueUrl;
    @SerializedName("text")
    private String text = "";
    @SerializedName("num_likes")
    private int numLikes;
    @SerializedName("id")
    private int id;
    @SerializedName("lat")
    private double lat;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("preview_source")
    private String previewSource;
    /**
     * peopleToMeet, categories and tags all decode into lists of Community. Each stays null when
     * its key is missing.
     */
    @SerializedName("people_to_meet")
    private List<Community> peopleToMeet;
    @SerializedName("image")
    private String image = "";
    @SerializedName("urlized_text")
    private String urlizedText = "";
    @SerializedName("preview_source_icon")
    private String previewSourceIcon;
    @SerializedName("preview_image")
    private String previewImage;
    @SerializedName("book_author")
    private String bookAuthor;
    @SerializedName("preview_height")
    private int previewHeight;
    @SerializedName("is_announcement")
    private boolean isAnnouncement;
    @SerializedName("image_width")
    private int imageWidth;
    @SerializedName("liked_by_user")
    private boolean likedByUser;
    @SerializedName("created_by")
    private User createdBy;
    @SerializedName("is_video")
    private boolean isVideo;
    @SerializedName("comments_enabled")
    private boolean commentsEnabled;
    @SerializedName("blocked_by")
    private String blockedBy;
    @SerializedName("locations")
    private List<Place> locations;
    @SerializedName("label")
    private String label;
    /**
     * Elements are decoded generically as Object, so each mention arrives as whatever structure
     * the JSON holds.
     */
    @SerializedName("user_mentions")
    private List<Object> userMentions;
    @SerializedName("price")
    private String price;
    @SerializedName("is_top_post")
    private boolean isTopPost;
    @SerializedName("submission_status")
    private String submissionStatus;
    @SerializedName("incident_location")
    private String incidentLocation;
    @SerializedName("incident_datetime")
    private String incidentDateTime;
    @SerializedName("is_anonymous")
    private boolean isAnonymous;
    @SerializedName("layout_type")
    private String layoutType;
    @SerializedName("pushed_to_web")
    private boolean pushedToWeb;
    @SerializedName("moderation_reason")
    private String moderationReason;
    @SerializedName("categories")
    private List<Community> categories;
    @SerializedName("tags")
    private List<Community> tags;
    @SerializedName("media")
    private List<Media> media;
    @SerializedName("requires_moderation")
    private boolean requiresModeration;
    @SerializedName("post_share_text")
    private String postShareText;
    @SerializedName("submission_feedback")
    private String submissionFeedback;
    @SerializedName("num_views")
    private int numViews;
    @SerializedName("published_date")
    private String publishedDate;

    public String getBlockedBy() {
        return blockedBy;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getCity() {
        return city;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public int getId() {
        return id;
    }


    public String getImage() {
        return image;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getIncidentDateTime() {
        return incidentDateTime;
    }

    public String getIncidentLocation() {
        return incidentLocation;
    }


    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    public double getJsonMemberLong() {
        return jsonMemberLong;
    }

    public String getLabel() {
        return label;
    }

    public double getLat() {
        return lat;
    }

    public String getLayoutType() {
        return layoutType;
    }


    public List<Place> getLocations() {
        return locations;
    }

    public List<Media> getMedia() {
        return media;
    }

    public String getModerationReason() {
        return moderationReason;
    }

    public int getNumComments() {
        return numComments;
    }

    public int getNumLikes() {
        return numLikes;
    }

    public int getNumViews() {
        return numViews;
    }

    public List<Community> getPeopleToMeet() {
        return peopleToMeet;
    }

    public int getPercentageMatchWithOp() {
        return percentageMatchWithOp;
    }

    public Object getPostActivity() {
        return postActivity;
    }

    public String getPostShareText() {
        return postShareText;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public String getPreviewLink() {
        return previewLink;
    }

    public String getPreviewSource() {
        return previewSource;
    }

    public String getPreviewSourceIcon() {
        return previewSourceIcon;
    }

    public String getPreviewTitle() {
        return previewTitle;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public String getPrice() {
        return price;
    }

    public String getPrivacy() {
        return privacy;
    }


    public String getPublishedDate() {
        return publishedDate;
    }

    /**
     * Converts the int id with String.valueOf. For example, id 1045 gives "1045", and a post with
     * no id key keeps the default 0 and gives "0".
     */
    public String getStringId() {
        return String.valueOf(id);
    }

    public String getSubmissionFeedback() {
        return submissionFeedback;
    }

    public String getSubmissionStatus() {
        return submissionStatus;
    }

    /**
     * When text is null, this writes "" back through setText before returning, so the getter
     * changes the post. After one call, hasText and toString also see "" instead of null, and the
     * result is never null.
     */
    public String getText() {
        if (text == null)
            setText("");
        return this.text;
    }

    public String getTimestamp() {
        return timestamp;
    }


    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUniqueUrl() {
        return uniqueUrl;
    }

    public String getUrlizedText() {
        return urlizedText;
    }

    public List<Object> getUserMentions() {
        return userMentions;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Each has… check returns false for both null and "", but a whitespace-only value such as " "
     * counts as present and returns true.
     */
    public boolean hasImage() {
        return (image != null && !image.isEmpty());
    }

    public boolean hasIncidentDateTime() {
        return (incidentDateTime != null && !incidentDateTime.isEmpty());
    }

    public boolean hasIncidentLocation() {
        return (incidentLocation != null && !incidentLocation.isEmpty());
    }

    /**
     * The count must be strictly positive: 0, which is also the value when the key is missing, and
     * any negative number both return false.
     */
    public boolean hasNumViews() {
        return numViews > 0;
    }

    public boolean hasPublishedDate() {
        return (publishedDate != null && !publishedDate.isEmpty());
    }

    public boolean hasSubmissionFeedback() {
        return (submissionFeedback != null && !submissionFeedback.isEmpty());
    }

    public boolean hasSubmissionStatus() {
        return (submissionStatus != null && !submissionStatus.isEmpty());
    }

    public boolean hasText() {
        return (text != null && !text.isEmpty());
    }

    public boolean hasTimestamp() {
        return (timestamp != null && !timestamp.isEmpty());
    }

    public boolean hasTitle() {
        return (title != null && !title.isEmpty());
    }

    public boolean haslabel() {
        return (label != null && !label.isEmpty());
    }

    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }

    /**
     * Returns true only when image is non-empty and video, urlizedText and title are all empty.
     * For example, image "p.jpg" with the other three "" gives true, while the same post with
     * title "Hi" gives false. The plain text field is not checked. All four fields are read
     * without null checks, so each must be non-null or a NullPointerException is thrown.
     */
    public boolean isImageOnly() {
        return (!image.isEmpty() && video.isEmpty() && urlizedText.isEmpty() && title.isEmpty());
    }

    public boolean isIsAnnouncement() {
        return isAnnouncement;
    }

    public boolean isIsNotificationOn() {
        return isNotificationOn;
    }

    public boolean isIsSaved() {
        return isSaved;
    }

    public boolean isIsVideo() {
        return isVideo;
    }

    public boolean isLikedByUser() {
        return likedByUser;
    }


    public boolean isPushedToWeb() {
        return pushedToWeb;
    }

    public boolean isRequiresModeration() {
        return requiresModeration;
    }

    public boolean isTopPost() {
        return isTopPost;
    }

    /**
     * The image field is not checked, so a post with both a video and an image, and with empty
     * urlizedText and title, returns true. isImageOnly requires an empty video, so the two methods
     * can never both be true for the same post. As with isImageOnly, video, urlizedText and title
     * must be non-null.
     */
    public boolean isVideoOnly() {
        return (!video.isEmpty() && urlizedText.isEmpty() && title.isEmpty());
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIncidentDateTime(String incidentDateTime) {
        this.incidentDateTime = incidentDateTime;
    }

    public void setIncidentLocation(String incidentLocation) {
        this.incidentLocation = incidentLocation;
    }


    /**
     * The Boolean argument is unboxed on assignment, so passing null throws a NullPointerException
     * and leaves the field unchanged.
     */
    public void setIsAnonymous(Boolean anonymous) {
        isAnonymous = anonymous;
    }

    public void setIsTopPost(boolean isTopPost) {
        this.isTopPost = isTopPost;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public void setLikedByUser(boolean likedByUser) {
        this.likedByUser = likedByUser;
    }

    public void setMedia(List<Media> media) {
        this.media = media;
    }

    /**
     * The setters for saved, notification, liked, top-post and count values only store what they
     * are given. For example, after a like toggle the caller must work out the new numLikes
     * itself, since no bounds or consistency check is made.
     */
    public void setNotificationOn(boolean notificationOn) {
        isNotificationOn = notificationOn;
    }

    public void setNumLikes(int numLikes) {
        this.numLikes = numLikes;
    }

    public void setNumViews(int numViews) {
        this.numViews = numViews;
    }

    public void setPostShareText(String postShareText) {
        this.postShareText = postShareText;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setPushedToWeb(boolean pushedToWeb) {
        this.pushedToWeb = pushedToWeb;
    }


    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setSubmissionFeedback(String submissionFeedback) {
        this.submissionFeedback = submissionFeedback;
    }

    public void setSubmissionStatus(String submissionStatus) {
        this.submissionStatus = submissionStatus;
    }

    /**
     * Accepts null. Until getText is next called, hasText and toString see that null; getText then
     * turns it into "".
     */
    public void setText(String text) {
        this.text = text;
    }


    public void setUrlizedText(String urlizedText) {
        this.urlizedText = urlizedText;
    }


    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Prints fields under their JSON key names, stopping at is_anonymous. Fields such as label,
     * layout_type, media, categories, tags, num_views and published_date are not printed. Nested
     * objects appear through their own toString, and null values print as 'null'.
     */
    @Override
    public String toString() {
        return "Post{" +
                "post_activity = '" + postActivity + '\'' +
                ",preview_title = '" + previewTitle + '\'' +
                ",preview_width = '" + previewWidth + '\'' +
                ",city = '" + city + '\'' +
                ",privacy = '" + privacy + '\'' +
                ",video = '" + video + '\'' +
                ",title = '" + title + '\'' +
                ",type = '" + type + '\'' +
                ",long = '" + jsonMemberLong + '\'' +
                ",num_comments = '" + numComments + '\'' +
                ",preview_link = '" + previewLink + '\'' +
                ",image_height = '" + imageHeight + '\'' +
                ",is_notification_on = '" + isNotificationOn + '\'' +
                ",is_saved = '" + isSaved + '\'' +
                ",percentage_match_with_op = '" + percentageMatchWithOp + '\'' +
                ",unique_url = '" + uniqueUrl + '\'' +
                ",text = '" + text + '\'' +
                ",num_likes = '" + numLikes + '\'' +
                ",id = '" + id + '\'' +
                ",lat = '" + lat + '\'' +
                ",timestamp = '" + timestamp + '\'' +
                ",preview_source = '" + previewSource + '\'' +
                ",people_to_meet = '" + peopleToMeet + '\'' +
                ",image = '" + image + '\'' +
                ",urlized_text = '" + urlizedText + '\'' +
                ",preview_source_icon = '" + previewSourceIcon + '\'' +
                ",preview_image = '" + previewImage + '\'' +
                ",book_author = '" + bookAuthor + '\'' +
                ",preview_height = '" + previewHeight + '\'' +
                ",is_announcement = '" + isAnnouncement + '\'' +
                ",image_width = '" + imageWidth + '\'' +
                ",liked_by_user = '" + likedByUser + '\'' +
                ",created_by = '" + createdBy + '\'' +
                ",is_video = '" + isVideo + '\'' +
                ",comments_enabled = '" + commentsEnabled + '\'' +
                ",blocked_by = '" + blockedBy + '\'' +
                ",locations = '" + locations + '\'' +
                ",user_mentions = '" + userMentions + '\'' +
                ",price = '" + price + '\'' +
                ",is_top_post = '" + isTopPost + '\'' +
                ",submission_status = '" + submissionStatus + '\'' +
                ",incident_datetime = '" + incidentDateTime + '\'' +
                ",is_anonymous = '" + isAnonymous + '\'' +
                "}";
    }
}
