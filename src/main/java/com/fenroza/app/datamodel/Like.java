/*
 * Id, name, fb_id and image of a like entry, filled from a Gson object or a Parcel, with fields
 * kept private behind getters and setters.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;

import com.google.gson.JsonObject;

public class Like implements JsonBinder {

    private String id;
    private String name;
    private String fbId;
    private String image;

    public Like(JsonObject jsonObject) {
        bindJsonData(jsonObject);
    }

    /**
     * Reads the four strings in the order writeToParcel writes them: id, name, fbId, image.
     */
    public Like(Parcel in) {
        id = in.readString();
        name = in.readString();
        fbId = in.readString();
        image = in.readString();
    }

    public static final Creator<Like> CREATOR = new Creator<Like>() {
        @Override
        public Like createFromParcel(Parcel in) {
            return new Like(in);
        }

        @Override
        public Like[] newArray(int size) {
            return new Like[size];
        }
    };

    @Override
    public void bindJsonData(JsonObject jsonNode) {
        // All four keys are required; a missing one makes getAsJsonPrimitive return null and
        // getAsString throw NullPointerException.
        id = jsonNode.getAsJsonPrimitive("id").getAsString();
        name = jsonNode.getAsJsonPrimitive("name").getAsString();
        fbId = jsonNode.getAsJsonPrimitive("fb_id").getAsString();
        image = jsonNode.getAsJsonPrimitive("image").getAsString();
    }

    public String getFbId() {
        return fbId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(fbId);
        dest.writeString(image);
    }
}
