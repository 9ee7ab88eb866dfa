/*
 * Holds an activity's id, title and icon fields, filled either from a Gson object or from a
 * Parcel, and converts itself into a PostActivity. The Parcel constructor and writeToParcel must
 * read and write the same four strings in the same order, or every later field shifts.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;

import app.model.PostActivity;
import com.google.gson.JsonObject;

@Deprecated
public class ActivityDepricated implements JsonBinder {

    public String id;
    public String title;
    /**
     * iconColored is never set from JSON; it only arrives through a Parcel, so after bindJsonData
     * it stays null.
     */
    public String iconUrl, iconColored;

    public ActivityDepricated(JsonObject jsonObject) {
        bindJsonData(jsonObject);
    }

    public ActivityDepricated(Parcel in) {
        id = in.readString();
        title = in.readString();
        iconUrl = in.readString();
        iconColored = in.readString();
    }

    public static final Creator<ActivityDepricated> CREATOR = new Creator<ActivityDepricated>() {
        @Override
        public ActivityDepricated createFromParcel(Parcel in) {
            return new ActivityDepricated(in);
        }

        @Override
        public ActivityDepricated[] newArray(int size) {
            return new ActivityDepricated[size];
        }
    };

    @Override
    public void bindJsonData(JsonObject jsonNode) {
        // Each key must be present: a missing key makes getAsJsonPrimitive return null and the
        // chained getAsString throw NullPointerException.
        id = jsonNode.getAsJsonPrimitive("id").getAsString();
        title = jsonNode.getAsJsonPrimitive("name").getAsString();
        iconUrl = jsonNode.getAsJsonPrimitive("image").getAsString();
    }

    public PostActivity convertToMeetupActivity() {
        PostActivity Activity = new PostActivity();
        // id must be a decimal integer string, e.g. "42" becomes 42; anything else makes
        // Integer.valueOf throw NumberFormatException.
        Activity.setId(Integer.valueOf(id));
        Activity.setName(title);
        Activity.setImage(iconUrl);
        return Activity;
    }

    @Override
    public String toString() {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("activity -> ");
        logBuilder.append(" id = ").append(id).
                append(" title = ").append(title).
                append(" iconUrl = ").append(iconUrl).
                append(" iconColored = ").append(iconColored);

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
        dest.writeString(iconUrl);
        dest.writeString(iconColored);
    }
}
