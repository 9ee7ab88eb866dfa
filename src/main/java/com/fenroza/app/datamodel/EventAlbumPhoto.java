/*
 * One event album media item: id, media URI, media type and the uploading User, parsed from a Gson
 * object or restored from a Parcel in a fixed order.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;

import com.google.gson.JsonObject;

public class EventAlbumPhoto implements JsonBinder {

    public String id;
    public String uri;
    public String mediaType;
    public User uploadedBy;

    public EventAlbumPhoto(JsonObject jsonObject) {
        bindJsonData(jsonObject);
    }

    public EventAlbumPhoto(Parcel in) {
        id = in.readString();
        uri = in.readString();
        mediaType = in.readString();
        // Reads the User with its own class loader, matching writeParcelable in writeToParcel; the
        // order id, uri, mediaType, uploader must be the same on both sides.
        uploadedBy = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<EventAlbumPhoto> CREATOR = new Creator<EventAlbumPhoto>() {
        @Override
        public EventAlbumPhoto createFromParcel(Parcel in) {
            return new EventAlbumPhoto(in);
        }

        @Override
        public EventAlbumPhoto[] newArray(int size) {
            return new EventAlbumPhoto[size];
        }
    };

    @Override
    public void bindJsonData(JsonObject jsonNode) {
        id = jsonNode.getAsJsonPrimitive("id").getAsString();
        // The JSON key image fills uri whatever the media type; all three keys and uploaded_by are
        // read without presence checks, and the nested uploaded_by object goes to User's
        // JsonObject constructor.
        uri = jsonNode.getAsJsonPrimitive("image").getAsString();
        mediaType = jsonNode.getAsJsonPrimitive("media_type").getAsString();
        uploadedBy = new User(jsonNode.getAsJsonObject("uploaded_by"));
    }

    @Override
    public String toString() {

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("event photo -- ");
        logBuilder.append("\t id = ").append(id).
                append("\t uri = ").append(uri).
                append("\t mType = ").append(mediaType).
                append("\t uploader = ").append(uploadedBy.toString());

        return logBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uri);
        dest.writeString(mediaType);
        dest.writeParcelable(uploadedBy, flags);
    }
}
