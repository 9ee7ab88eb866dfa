/*
 * Event details (timing, location, privacy, counts, flags, coordinates) parsed from a Gson object
 * along with a nested host User and optional College, or rebuilt from a Parcel. bindJsonData reads
 * every scalar key unconditionally and only tolerates a missing or null college. Parcel reading
 * and writing follow one fixed sequence: strings and the float, three ints, four boolean bytes,
 * two doubles, then host and college, so both methods must change together.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Objects;

public class Event implements JsonBinder {

    public String rsvpStatus;
    public String privacy;
    public String type;
    public String startTime;
    public String endTime;
    public String themeId;
    public String uniqueUrl;
    public boolean canParticipate;
    public boolean isExpired;
    public boolean isOnline;
    public String id;
    public String title;
    public String location;
    /**
     * Boxed Float and Double fields are unboxed when parcelled, so distance, lat and lng must be
     * non-null before writeToParcel runs; the no-arg constructor leaves them null.
     */
    public Float distance;
    public String description;
    public String posterUrl;
    public int commentsCount;
    public int goingCount;
    public int pollsLeftToAnswer;
    public Double lat;
    public Double lng;
    public boolean isFollowing;
    public User host;
    public College college;

    public Event(JsonObject jsonObject) {
        bindJsonData(jsonObject);
    }

    /**
     * Creates an empty event with null references and zero counts; host and college are not
     * created.
     */
    public Event() {
    }

    public Event(Parcel in) {
        id = in.readString();
        title = in.readString();
        location = in.readString();
        distance = in.readFloat();
        description = in.readString();
        posterUrl = in.readString();
        rsvpStatus = in.readString();
        privacy = in.readString();
        type = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        themeId = in.readString();
        uniqueUrl = in.readString();
        commentsCount = in.readInt();
        goingCount = in.readInt();
        pollsLeftToAnswer = in.readInt();
        // Each boolean arrives as one byte, nonzero meaning true, mirroring the writeByte calls.
        canParticipate = in.readByte() != 0;
        isExpired = in.readByte() != 0;
        isOnline = in.readByte() != 0;
        isFollowing = in.readByte() != 0;
        lat = in.readDouble();
        lng = in.readDouble();
        // Nested objects are read with their own class loaders; readParcelable returns null when
        // null was written, so a missing college survives the round trip.
        host = in.readParcelable(User.class.getClassLoader());
        college = in.readParcelable(College.class.getClassLoader());
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public void bindJsonData(JsonObject jsonNode) {
        // Every scalar key below must be present with a primitive value, or the chained getter
        // throws; JSON keys differ from field names, e.g. image fills posterUrl, attending fills
        // goingCount and long fills lng.
        id = jsonNode.getAsJsonPrimitive("id").getAsString();
        title = jsonNode.getAsJsonPrimitive("title").getAsString();
        location = jsonNode.getAsJsonPrimitive("location").getAsString();
        // getAsFloat also parses numeric strings, so "2.5" becomes 2.5f.
        distance = jsonNode.getAsJsonPrimitive("distance").getAsFloat();
        description = jsonNode.getAsJsonPrimitive("description").getAsString();
        posterUrl = jsonNode.getAsJsonPrimitive("image").getAsString();
        rsvpStatus = jsonNode.getAsJsonPrimitive("rsvp_status").getAsString();
        privacy = jsonNode.getAsJsonPrimitive("privacy").getAsString();
        type = jsonNode.getAsJsonPrimitive("type").getAsString();
        startTime = jsonNode.getAsJsonPrimitive("start_time").getAsString();
        endTime = jsonNode.getAsJsonPrimitive("end_time").getAsString();
        themeId = jsonNode.getAsJsonPrimitive("theme_id").getAsString();
        uniqueUrl = jsonNode.getAsJsonPrimitive("unique_url").getAsString();
        commentsCount = jsonNode.getAsJsonPrimitive("comments").getAsInt();
        goingCount = jsonNode.getAsJsonPrimitive("attending").getAsInt();
        pollsLeftToAnswer = jsonNode.getAsJsonPrimitive("need_to_answer").getAsInt();
        canParticipate = jsonNode.getAsJsonPrimitive("can_participate").getAsBoolean();
        isExpired = jsonNode.getAsJsonPrimitive("is_expired").getAsBoolean();
        isOnline = jsonNode.getAsJsonPrimitive("is_online").getAsBoolean();
        isFollowing = jsonNode.getAsJsonPrimitive("is_following").getAsBoolean();
        lat = jsonNode.getAsJsonPrimitive("lat").getAsDouble();
        lng = jsonNode.getAsJsonPrimitive("long").getAsDouble();

        // created_by is passed straight to the User constructor without a presence check.
        host = new User(jsonNode.getAsJsonObject("created_by"));
        // college stays null unless the key exists and its value is not an JsonNull. requireNonNull
        // throws NullPointerException if the lookup returns null even though the key check passed.
        if (jsonNode.has("college") && !(Objects.requireNonNull(jsonNode.get("college")) instanceof JsonNull)) {
            college = new College(jsonNode.getAsJsonObject("college"));
        }
    }

    @Override
    public String toString() {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("eventModel : ");
        logBuilder.append(" \tid = ").append(id).
                append(" \ttitle = ").append(title).
                append(" \tlocation = ").append(location).
                append(" \tlat = ").append(lat);
        logBuilder.append(" \tlng = " + lng);
        logBuilder.append(" \tdistance = " + distance);
        logBuilder.append(" \tdescription = ").append(description).
                append(" \ttype = ").append(type).
                append(" \trsvp = ").append(rsvpStatus).
                append(" \tpollsLeft = ").append(pollsLeftToAnswer);
        logBuilder.append(" \tcomments = " + commentsCount);
        logBuilder.append(" \tgoing = " + goingCount);
        logBuilder.append(" \tposterUrl = ").append(posterUrl).
                append(" \tprivacy = ").append(privacy).
                append(" \tstartTime = ").append(startTime).
                append(" \tendtime = ").append(endTime).
                append(" \tthemeId = ").append(themeId).
                append(" \teventUrl = ").append(uniqueUrl).
                append(" \tcanParticipate = ").append(canParticipate);
        logBuilder.append(" \tisExpired = " + isExpired);
        // Lines from isOnline onward start with a newline, so the log splits across several lines.
        logBuilder.append(" \n isOnline = " + isOnline);
        logBuilder.append(" \n isFollowing = " + isFollowing);
        // host.toString() is called directly, so host must be non-null here, unlike college, which
        // string concatenation prints as "null".
        logBuilder.append(" \nhost = " + host.toString());
        logBuilder.append(" \ncollege = " + college);
        return logBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(location);
        // Writes in the exact order the Parcel constructor reads; the float, ints, booleans and
        // doubles take fixed widths, so any reordering misreads every later field.
        dest.writeFloat(distance);
        dest.writeString(description);
        dest.writeString(posterUrl);
        dest.writeString(rsvpStatus);
        dest.writeString(privacy);
        dest.writeString(type);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(themeId);
        dest.writeString(uniqueUrl);
        dest.writeInt(commentsCount);
        dest.writeInt(goingCount);
        dest.writeInt(pollsLeftToAnswer);
        dest.writeByte((byte) (canParticipate ? 1 : 0));
        dest.writeByte((byte) (isExpired ? 1 : 0));
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeByte((byte) (isFollowing ? 1 : 0));
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        // writeParcelable records each object's class name and accepts null, which is how an
        // absent college is encoded.
        dest.writeParcelable(host, flags);
        dest.writeParcelable(college, flags);
    }
}
