package com.fenroza.app.datamodel;

import android.os.Parcel;

import c.q.d.r_2;
import c.q.d.s_2;

import java.util.Objects;

/**
 * Event model. host is always rebuilt from created_by during binding. college is set only when the
 * node holds a usable college entry.
 */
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
     * distance, lat and lng are boxed, but writeToParcel unboxes them. They must be non-null
     * before parcelling, or writeFloat/writeDouble throws NullPointerException.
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

    public Event(s_2 jsonObject) {
        bindJsonData(jsonObject);
    }

    public Event() {
    }

    /**
     * Read order must mirror writeToParcel exactly: twelve strings with the distance float after
     * location, then three ints, four boolean bytes, two doubles and two nested objects. One field
     * out of place misaligns every field after it.
     */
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
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        canParticipate = in.readByte() != 0;
        isExpired = in.readByte() != 0;
        isOnline = in.readByte() != 0;
        isFollowing = in.readByte() != 0;
        lat = in.readDouble();
        lng = in.readDouble();
        // Each nested object is read with its own class loader so its CREATOR can be found. A
        // college written as null comes back null.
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
    public void bindJsonData(s_2 jsonNode) {
        id = jsonNode.z("id").i();
        title = jsonNode.z("title").i();
        location = jsonNode.z("location").i();
        distance = jsonNode.z("distance").c();
        description = jsonNode.z("description").i();
        posterUrl = jsonNode.z("image").i();
        rsvpStatus = jsonNode.z("rsvp_status").i();
        privacy = jsonNode.z("privacy").i();
        type = jsonNode.z("type").i();
        startTime = jsonNode.z("start_time").i();
        endTime = jsonNode.z("end_time").i();
        themeId = jsonNode.z("theme_id").i();
        uniqueUrl = jsonNode.z("unique_url").i();
        commentsCount = jsonNode.z("comments").e();
        goingCount = jsonNode.z("attending").e();
        pollsLeftToAnswer = jsonNode.z("need_to_answer").e();
        canParticipate = jsonNode.z("can_participate").a();
        isExpired = jsonNode.z("is_expired").a();
        isOnline = jsonNode.z("is_online").a();
        isFollowing = jsonNode.z("is_following").a();
        lat = jsonNode.z("lat").j();
        lng = jsonNode.z("long").j();

        host = new User(jsonNode.y("created_by"));
        // college stays null unless the key exists and its value is not an r_2. requireNonNull
        // throws NullPointerException if the lookup returns null even though the key check passed.
        if (jsonNode.A("college") && !(Objects.requireNonNull(jsonNode.p("college")) instanceof r_2)) {
            college = new College(jsonNode.y("college"));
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
        logBuilder.append(" \n isOnline = " + isOnline);
        logBuilder.append(" \n isFollowing = " + isFollowing);
        // host must be non-null here. college may be null and prints as "null".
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
        // writeParcelable stores the class name ahead of the body, and readParcelable uses it to
        // pick the CREATOR.
        dest.writeParcelable(host, flags);
        dest.writeParcelable(college, flags);
    }
}
