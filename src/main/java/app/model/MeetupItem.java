/*
 * Maps one meetup or event record from JSON onto plain fields through Gson's @SerializedName keys.
 * Callers reach most fields only through getters and setters. initilize builds an instance from a
 * JsonElement, and getFirstPeopleToMeet, getShareText and getRemainingTime derive values from the
 * stored fields. getShareText also reads SessionPrefs, and getRemainingTime calls
 * AppUtils.secondsUntil on the end time. The id field is what MeetupFeedItem compares to decide
 * whether two feed rows are equal.
 */
package app.model;

import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.internal.Primitives;
import com.fenroza.app.datamodel.Place;
import com.fenroza.app.datamodel.User;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * As a Serializable class, every value held in its object-typed fields must itself be serializable
 * at run time, or Java serialization throws NotSerializableException.
 */
public class MeetupItem implements Serializable {

    public static final String APPROVED = "APPROVED";

    public static final String REVOKED = "REVOKED";

    public static final String REQUESTED = "REQUESTED";

    public static final String LEFT = "LEFT";

    public static final String REJECT = "REJECT";

    public static final String ALL = "ALL";
    public static final String MEN_ONLY = "MEN_ONLY";
    public static final String WOMEN_ONLY = "WOMEN_ONLY";

    /**
     * The step, in minutes, that getRemainingTime rounds up to for times under an hour. Changing
     * it changes both the modulo test and the multiple produced.
     */
    private static final int ROUND_OFF_MINS = 15;
    @SerializedName("post_activity")
    private PostActivity meetupActivity;
    /**
     * Typed Object, so Gson fills it with a generic form of whatever the JSON holds, such as a map
     * for an object or a Double for a number. Callers must inspect its runtime class.
     */
    @SerializedName("college")
    private Object college;
    @SerializedName("preview_title")
    private String previewTitle;
    @SerializedName("preview_width")
    private int previewWidth;
    @SerializedName("city")
    private String city;
    @SerializedName("is_hidden")
    private boolean isHidden;
    @SerializedName("privacy")
    private String privacy;
    @SerializedName("user_messaging_header")
    private String userMessagingHeader;
    /**
     * Count fields are primitive ints, so a missing or null JSON value leaves 0 rather than null.
     */
    @SerializedName("pending_requests_count")
    private int pendingRequestsCount;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("meetup_request_status")
    private String meetupRequestStatus;
    @SerializedName("num_comments")
    private int numComments;
    @SerializedName("preview_link")
    private String previewLink;
    @SerializedName("image_height")
    private int imageHeight;
    @SerializedName("num_going")
    private int numGoing;
    @SerializedName("unique_url")
    private String uniqueUrl;
    @SerializedName("text")
    private String text;
    /**
     * This id is the key MeetupFeedItem.equals and hashCode compare. If it is null, equals throws
     * when this item's row is the receiver.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("is_online")
    private boolean isOnline;
    @SerializedName("lat")
    private double lat;
    /**
     * Null when the JSON lacks the key; getFirstPeopleToMeet allows for that.
     */
    @SerializedName("people_to_meet")
    private List<Community> peopleToMeet;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("preview_source")
    private String previewSource;
    @SerializedName("image")
    private String image;
    @SerializedName("urlized_text")
    private String urlizedText;
    @SerializedName("preview_image")
    private String previewImage;
    @SerializedName("is_going")
    private boolean isGoing;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("preview_height")
    private int previewHeight;
    @SerializedName("image_width")
    private int imageWidth;
    @SerializedName("created_by")
    private User createdBy;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("is_video")
    private boolean isVideo;
    @SerializedName("users_going")
    private List<User> usersGoing;
    @SerializedName("is_expired")
    private boolean isExpired;
    @SerializedName("approved_requests_count")
    private int approvedRequestsCount;
    @SerializedName("locations")
    private List<Place> locations;
    /**
     * Like college, the elements are Gson's generic forms, not a mapped class.
     */
    @SerializedName("user_mentions")
    private List<Object> userMentions;
    @SerializedName("status")
    private String status;
    /**
     * Read from live_meetups_count. Its setter is private, so outside this class only Gson, which
     * writes fields directly, sets it.
     */
    @SerializedName("live_meetups_count")
    private int meetupCount;
    @SerializedName("is_admin_created")
    private boolean isAdminCreated;
    @SerializedName("max_participants")
    private int maxNumOfParticipants;
    @SerializedName("long")
    private double lan;
    @SerializedName("pushed_to_web")
    private boolean pushedToWeb;
    @SerializedName("address")
    private String address;
    @SerializedName("distance")
    private double meetupDistance;

    public String getAddress() {
        return address;
    }

    public int getApprovedRequestsCount() {
        return approvedRequestsCount;
    }

    public String getCity() {
        return city;
    }

    public Object getCollege() {
        return college;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Reads through getPeopleToMeet rather than the field. It returns null for both a missing list
     * and an empty one, so callers cannot tell those apart.
     */
    public Community getFirstPeopleToMeet() {
        List<Community> localPeopleToMeet = getPeopleToMeet();
        if (localPeopleToMeet != null && localPeopleToMeet.size() > 0)
            return localPeopleToMeet.get(0);
        return null;
    }

    public String getId() {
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

    public double getLan() {
        return lan;
    }

    public double getLat() {
        return lat;
    }

    public List<Place> getLocations() {
        return locations;
    }

    public int getMaxNumOfParticipants() {
        return maxNumOfParticipants;
    }

    public PostActivity getMeetupActivity() {
        return meetupActivity;
    }

    public int getMeetupCount() {
        return meetupCount;
    }

    public double getMeetupDistance() {
        return meetupDistance;
    }

    public String getMeetupRequestStatus() {
        return meetupRequestStatus;
    }

    public int getNumComments() {
        return numComments;
    }

    public int getNumGoing() {
        return numGoing;
    }

    public int getPendingRequestsCount() {
        return pendingRequestsCount;
    }

    public List<Community> getPeopleToMeet() {
        return peopleToMeet;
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

    public String getPreviewTitle() {
        return previewTitle;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public String getPrivacy() {
        return privacy;
    }

    /**
     * Turns the seconds left until endTime into a rounded label. Any part of a minute is dropped
     * by integer division before rounding.
     */
    private String getRemainingTime() {
        int secondsLeft = AppUtils.secondsUntil(getEndTime());

        // minutes is the remainder within the current hour, not the total. For 5460 seconds, hours
        // is 1 and minutes is 31.
        int minutes = (secondsLeft / 60) % 60;
        int hours = secondsLeft / 3600;

        /**
         * More than an hour
         * Remaining minutes <= 30 => exact hours => 1 hr 20 mins => 1 hr
         * Remaining minutes > 30 => exact hours + 1 => 1 hr 31 mins => 2 hrs
         */
        if (hours > 0) {
            // Exactly 30 rounds down, so 1 h 30 min 59 s gives minutes 30 and the label "1 hour".
            // The unit reads " hour" for any count, for example "2 hour".
            if (minutes <= 30) {
                return Integer.toString(hours)
                        .concat(" hour");
            } else {
                hours++;
                return Integer.toString(hours)
                        .concat(" hour");
            }
        }

        // Only reached when hours is 0, so minutes here is the full total, from 0 to 59.
        int mod = minutes % ROUND_OFF_MINS;
        /**
         * Less than an hour
         * Remaining mins rounded up to the next multiple of 15
         * For 6 min => 15 mins
         * 1 min => 15 mins
         * 46 mins => 60 mins
         * 36 mins => 45 mins
         */
        if (mod != 0) {
            // Example: 20 minutes gives mod 5. Then 20 / 15 + 1 = 2, and 2 * 15 = 30, so the label
            // is "30 mins".
            mod = (minutes / ROUND_OFF_MINS) + 1;
            mod = ROUND_OFF_MINS * mod;
        } else {
            // Exact multiples stay as they are: 45 gives "45 mins", and zero seconds left gives "0
            // mins".
            mod = minutes;
        }
        return Integer.toString(mod).concat(" mins");
    }

    public String getShareText() {

        // The base address comes from SessionPrefs under KEY_SHARE_URL, with a built-in fallback.
        // Admin and non-admin items use the same event path. String.concat throws
        // NullPointerException if uniqueUrl is null.
        String urlString = SessionPrefs.prefs.getString("KEY_SHARE_URL", "https://api.example")
                .concat("/")
                .concat("event")
                .concat("/")
                .concat(uniqueUrl);

        // Admin-created items are called an event in the message and the rest a meetup; the link
        // and the closing line are the same.
        if (isAdminCreated())
            return "Free to join us at this event? It’s gonna be a fun one!\n"
                    + urlString + "\nHope to see you there 🙂";
        return "Free to join us at this meetup? It’s gonna be a fun one!\n"
                + urlString + "\nHope to see you there 🙂";
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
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

    public String getUserMessagingHeader() {
        return userMessagingHeader;
    }

    public List<User> getUsersGoing() {
        return usersGoing;
    }

    public boolean isAdminCreated() {
        return isAdminCreated;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isGoing() {
        return isGoing;
    }

    public boolean isIsHidden() {
        return isHidden;
    }

    public boolean isIsOnline() {
        return isOnline;
    }

    public boolean isIsVideo() {
        return isVideo;
    }

    public boolean isPushedToWeb() {
        return pushedToWeb;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdminCreated(boolean adminCreated) {
        isAdminCreated = adminCreated;
    }

    public void setApprovedRequestsCount(int approvedRequestsCount) {
        this.approvedRequestsCount = approvedRequestsCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollege(Object college) {
        this.college = college;
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsGoing(boolean isGoing) {
        this.isGoing = isGoing;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocations(List<Place> locations) {
        this.locations = locations;
    }

    public void setMaxNumOfParticipants(int maxNumOfParticipants) {
        this.maxNumOfParticipants = maxNumOfParticipants;
    }

    public void setMeetupActivity(PostActivity meetupActivity) {
        this.meetupActivity = meetupActivity;
    }

    private void setMeetupCount(int meetupCount) {
        this.meetupCount = meetupCount;
    }

    public void setMeetupDistance(double meetupDistance) {
        this.meetupDistance = meetupDistance;
    }

    public void setMeetupRequestStatus(String meetupRequestStatus) {
        this.meetupRequestStatus = meetupRequestStatus;
    }

    public void setNumComments(int numComments) {
        this.numComments = numComments;
    }

    public void setNumGoing(int numGoing) {
        this.numGoing = numGoing;
    }

    public void setPendingRequestsCount(int pendingRequestsCount) {
        this.pendingRequestsCount = pendingRequestsCount;
    }

    public void setPeopleToMeet(List<Community> peopleToMeet) {
        this.peopleToMeet = peopleToMeet;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public void setPreviewLink(String previewLink) {
        this.previewLink = previewLink;
    }

    public void setPreviewSource(String previewSource) {
        this.previewSource = previewSource;
    }

    public void setPreviewTitle(String previewTitle) {
        this.previewTitle = previewTitle;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setPushedToWeb(boolean pushedToWeb) {
        this.pushedToWeb = pushedToWeb;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueUrl(String uniqueUrl) {
        this.uniqueUrl = uniqueUrl;
    }

    public void setUrlizedText(String urlizedText) {
        this.urlizedText = urlizedText;
    }

    public void setUserMentions(List<Object> userMentions) {
        this.userMentions = userMentions;
    }

    public void setUserMessagingHeader(String userMessagingHeader) {
        this.userMessagingHeader = userMessagingHeader;
    }

    public void setUsersGoing(List<User> usersGoing) {
        this.usersGoing = usersGoing;
    }

    /**
     * Labels each field with its JSON key. Nested objects and lists use their own toString, so the
     * output grows with the lists held.
     */
    @Override
    public String toString() {
        return "MeetupsItem{" +
                "post_activity = '" + meetupActivity + '\'' +
                ",college = '" + college + '\'' +
                ",preview_title = '" + previewTitle + '\'' +
                ",preview_width = '" + previewWidth + '\'' +
                ",city = '" + city + '\'' +
                ",is_hidden = '" + isHidden + '\'' +
                ",privacy = '" + privacy + '\'' +
                ",user_messaging_header = '" + userMessagingHeader + '\'' +
                ",pending_requests_count = '" + pendingRequestsCount + '\'' +
                ",title = '" + title + '\'' +
                ",type = '" + type + '\'' +
                ",meetup_request_status = '" + meetupRequestStatus + '\'' +
                ",num_comments = '" + numComments + '\'' +
                ",preview_link = '" + previewLink + '\'' +
                ",image_height = '" + imageHeight + '\'' +
                ",num_going = '" + numGoing + '\'' +
                ",unique_url = '" + uniqueUrl + '\'' +
                ",text = '" + text + '\'' +
                ",id = '" + id + '\'' +
                ",is_online = '" + isOnline + '\'' +
                ",lat = '" + lat + '\'' +
                ",people_to_meet = '" + peopleToMeet + '\'' +
                ",timestamp = '" + timestamp + '\'' +
                ",preview_source = '" + previewSource + '\'' +
                ",image = '" + image + '\'' +
                ",urlized_text = '" + urlizedText + '\'' +
                ",preview_image = '" + previewImage + '\'' +
                ",is_going = '" + isGoing + '\'' +
                ",end_time = '" + endTime + '\'' +
                ",preview_height = '" + previewHeight + '\'' +
                ",image_width = '" + imageWidth + '\'' +
                ",created_by = '" + createdBy + '\'' +
                ",start_time = '" + startTime + '\'' +
                ",is_video = '" + isVideo + '\'' +
                ",users_going = '" + usersGoing + '\'' +
                ",is_expired = '" + isExpired + '\'' +
                ",approved_requests_count = '" + approvedRequestsCount + '\'' +
                ",locations = '" + locations + '\'' +
                ",user_mentions = '" + userMentions + '\'' +
                ",status = '" + status + '\'' +
                ",live_meetups_count = '" + meetupCount + '\'' +
                ",is_admin_created = '" + isAdminCreated + '\'' +
                "}";
    }

    public static MeetupItem initilize(JsonElement jo) {
        return (MeetupItem) Primitives.wrap(MeetupItem.class).cast(new GsonBuilder()
                .create()
                .fromJson(jo, MeetupItem.class));

    }
}
