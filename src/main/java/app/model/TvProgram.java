/*
 * Models one TV program as returned in JSON: timing strings, a duration, counts of views, likes,
 * comments and shares, saved and liked flags, media links and a streaming-resolution object.
 * getTvProgramListFrom turns a JSON array into a list of these, with one Gson parse per element.
 * The has* checks report whether a field holds a value: non-zero for ints, non-empty for strings.
 * The string checks expect their field to be non-null. cardType holds a ProgramFilter that has no
 * @SerializedName key and defaults to ALL_OLDER_PROGRAMS until setCardType or a direct write
 * changes it.
 */
package app.model;

import app.feed.listeners.ProgramFilter;

import com.google.gson.internal.Primitives;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.fenroza.app.datamodel.StreamingResolutionModel;

import app.ui.util.UiHelpers;

import java.util.ArrayList;
import java.util.List;

public class TvProgram {
    @SerializedName("created")
    private String created;
    /**
     * Reads as 0 when the duration key is missing, and hasDuration then reports it as absent.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("is_saved")
    private boolean isSaved;
    @SerializedName("liked_by_user")
    private boolean isLikedByUser;
    /**
     * Public, so it can be written directly as well as through setCardType. The default Gson knows
     * it only by its plain field name, so it keeps ALL_OLDER_PROGRAMS unless that name appears in
     * the JSON.
     */
    public ProgramFilter cardType = ProgramFilter.ALL_OLDER_PROGRAMS;
    @SerializedName("num_comments")
    private int numComments;
    @SerializedName("num_likes")
    private int numLikes;
    @SerializedName("num_shares")
    private int numShares;
    @SerializedName("num_views")
    private int numViews;
    /**
     * Declared as a list of Object, so Gson picks each element's runtime type from the JSON value
     * itself: objects become maps, numbers become doubles, and strings stay strings.
     */
    @SerializedName("people_to_meet")
    private List<Object> peopleToMeet;
    @SerializedName("published_date")
    private String publishedDate;
    @SerializedName("program_share_text")
    private String programShareText;
    @SerializedName("start_time")
    private String startTime;
    /**
     * Bound to the JSON key video, not to a key named after the field.
     */
    @SerializedName("video")
    private StreamingResolutionModel streamingResolutionModel;
    @SerializedName("text")
    private String text;
    @SerializedName("title")
    private String title;
    @SerializedName("topic")
    private String topic;
    @SerializedName("unique_url")
    private String uniqueUrl;
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Parses each array element in order into a new TvProgram, using a fresh Gson instance each
     * time; an empty array gives an empty list. Every element must be a JSON object.
     * getAsJsonObject throws IllegalStateException on any other element, and then no list is
     * returned at all.
     */
    public static ArrayList<TvProgram> getTvProgramListFrom(JsonArray jsonArray) {
        ArrayList<TvProgram> arrayList = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            Object object = (new Gson()).fromJson(element.getAsJsonObject(), TvProgram.class);
            // Primitives.wrap returns a non-primitive class unchanged, so this step is only a
            // checked cast to TvProgram and never converts the value.
            arrayList.add((TvProgram)Primitives.wrap(TvProgram.class).cast(object));
        }
        return arrayList;
    }

    public ProgramFilter getCardType() {
        return this.cardType;
    }

    public String getCreated() {
        return this.created;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public int getNumComments() {
        return this.numComments;
    }

    public int getNumLikes() {
        return this.numLikes;
    }

    public int getNumShares() {
        return this.numShares;
    }

    public int getNumViews() {
        return this.numViews;
    }

    public List<Object> getPeopleToMeet() {
        return this.peopleToMeet;
    }

    public String getProgramShareText() {
        return this.programShareText;
    }

    public String getPublishedDate() {
        return this.publishedDate;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public StreamingResolutionModel getStreamingResolutionModel() {
        return this.streamingResolutionModel;
    }

    /**
     * Formats the int id in decimal, so id 42 becomes "42" and an unset id becomes "0".
     */
    public String getStringId() {
        return String.valueOf(this.id);
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopic() {
        return this.topic;
    }

    public String getUniqueUrl() {
        return this.uniqueUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    /**
     * Calls isEmpty directly, so created must be non-null: "" gives false and any other text gives
     * true. The other string has* checks below use the same rule on their own fields.
     */
    public boolean hasCreated() {
        return this.created.isEmpty() ^ true;
    }

    /**
     * Any non-zero value counts as present, negatives included: duration 90 or -1 gives true, and
     * 0 gives false. The int has* checks below work the same way, so a real count of 0 is reported
     * as absent.
     */
    public boolean hasDuration() {
        boolean result;
        if (this.duration != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean hasEndTime() {
        return this.endTime.isEmpty() ^ true;
    }

    public boolean hasId() {
        boolean result;
        if (this.id != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean hasImage() {
        return this.image.isEmpty() ^ true;
    }

    public boolean hasNumComments() {
        boolean result;
        if (this.numComments != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean hasNumLikes() {
        boolean result;
        if (this.numLikes != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean hasNumShares() {
        boolean result;
        if (this.numShares != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean hasNumViews() {
        boolean result;
        if (this.numViews != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean hasStartTime() {
        return this.startTime.isEmpty() ^ true;
    }

    public boolean hasText() {
        return this.text.isEmpty() ^ true;
    }

    public boolean hasTitle() {
        return this.title.isEmpty() ^ true;
    }

    public boolean hasTopic() {
        return this.topic.isEmpty() ^ true;
    }

    public boolean hasVideoUrl() {
        return this.videoUrl.isEmpty() ^ true;
    }

    /**
     * Backed by the liked_by_user key; the matching setter is setIsLiked.
     */
    public boolean isLikedByUser() {
        return this.isLikedByUser;
    }

    public boolean isSaved() {
        return this.isSaved;
    }

    public void setCardType(ProgramFilter cardType) {
        this.cardType = cardType;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsLiked(boolean isLikedByUser) {
        this.isLikedByUser = isLikedByUser;
    }

    public void setNumComments(int numComments) {
        this.numComments = numComments;
    }

    public void setNumLikes(int numLikes) {
        this.numLikes = numLikes;
    }

    public void setNumShares(int numShares) {
        this.numShares = numShares;
    }

    public void setNumViews(int numViews) {
        this.numViews = numViews;
    }

    public void setPeopleToMeet(List<Object> peopleToMeet) {
        this.peopleToMeet = peopleToMeet;
    }

    public void setProgramShareText(String programShareText) {
        this.programShareText = programShareText;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStreamingResolutionModel(StreamingResolutionModel streamingResolutionModel) {
        this.streamingResolutionModel = streamingResolutionModel;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUniqueUrl(String uniqueUrl) {
        this.uniqueUrl = uniqueUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Prints image, created, num_shares, end_time, video, title, duration, start_time,
        // num_comments, num_views, video_url, text, num_likes, id and people_to_meet. The saved
        // and liked flags, cardType, topic, published_date, program_share_text and unique_url are
        // left out.
        StringBuilder stringBuilder = UiHelpers.createBuilder("TvProgramModel{image = '");
        UiHelpers.appendStringChar(stringBuilder, this.image, '\'', ",created = '");
        UiHelpers.appendStringChar(stringBuilder, this.created, '\'', ",num_shares = '");
        UiHelpers.appendIntCharString(stringBuilder, this.numShares, '\'', ",end_time = '");
        UiHelpers.appendStringChar(stringBuilder, this.endTime, '\'', ",video = '");
        // The streaming model here, and the people list further down, are appended as objects, so
        // each prints its own toString, or null when it is unset.
        stringBuilder.append(this.streamingResolutionModel);
        stringBuilder.append('\'');
        stringBuilder.append(",title = '");
        UiHelpers.appendStringChar(stringBuilder, this.title, '\'', ",duration = '");
        UiHelpers.appendIntCharString(stringBuilder, this.duration, '\'', ",start_time = '");
        UiHelpers.appendStringChar(stringBuilder, this.startTime, '\'', ",num_comments = '");
        UiHelpers.appendIntCharString(stringBuilder, this.numComments, '\'', ",num_views = '");
        UiHelpers.appendIntCharString(stringBuilder, this.numViews, '\'', ",video_url = '");
        UiHelpers.appendStringChar(stringBuilder, this.videoUrl, '\'', ",text = '");
        UiHelpers.appendStringChar(stringBuilder, this.text, '\'', ",num_likes = '");
        UiHelpers.appendIntCharString(stringBuilder, this.numLikes, '\'', ",id = '");
        UiHelpers.appendIntCharString(stringBuilder, this.id, '\'', ",people_to_meet = '");
        stringBuilder.append(this.peopleToMeet);
        stringBuilder.append('\'');
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
