/*
 * Builds a suggestion entry from a Gson JsonObject. It always reads id, name and is_following, and
 * reads image, score, num_following and three selection flags only when their keys are present,
 * otherwise keeping the defaults. It writes only id, name and the following flag to a Parcel, so
 * every other field holds its default after unparcelling.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

@Deprecated
public class SuggestionToMeet implements JsonBinder {

    public String name, id;

    public boolean isFollowing;
    /**
     * Defaults to empty rather than null, so it stays empty when the JSON has no image key or the
     * object came from a Parcel.
     */
    public String imageUrl = "";
    public int score, numFollowing;
    public boolean isSelected, isDefaultSelected, isCreatePostSelected;

    public SuggestionToMeet(JsonObject jsonObject) {
        bindJsonData(jsonObject);
    }


    public SuggestionToMeet(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Reads the byte written by writeToParcel: 1 means following, any other value gives false;
        // id, then name, then the flag must match the write order.
        isFollowing = in.readByte() == 1;
    }

    public SuggestionToMeet() {

    }

    @Override
    public void bindJsonData(JsonObject jsonObject) {
        // These three keys are required: get returns null for a missing key, so the getAs call
        // would throw NullPointerException.
        id = jsonObject.get("id").getAsString();
        name = jsonObject.get("name").getAsString();
        isFollowing = jsonObject.get("is_following").getAsBoolean();
        if (jsonObject.has("image")) {
            imageUrl = jsonObject.get("image").getAsString();
        }
        if (jsonObject.has("score")) {
            score = jsonObject.get("score").getAsInt();
        }

        // has() is checked first so that a missing key gives false instead of an exception.
        isSelected = jsonObject.has("is_selected") && jsonObject.get("is_selected").getAsBoolean();
        isDefaultSelected = jsonObject.has("is_default_selected") && jsonObject.get("is_default_selected").getAsBoolean();
        isCreatePostSelected = jsonObject.has("is_default_create_post") && jsonObject.get("is_default_create_post").getAsBoolean();
        if (jsonObject.has("num_following")) {
            numFollowing = jsonObject.get("num_following").getAsInt();
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("suggestionToMeet ");
        stringBuilder.append("id  = ").append(id);
        stringBuilder.append("name = ").append(name);
        stringBuilder.append("isFollowing ").append(isFollowing);
        return stringBuilder.toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (isFollowing ? 1 : 0));
    }

    public static final Parcelable.Creator<SuggestionToMeet> CREATOR = new Parcelable.Creator<SuggestionToMeet>() {
        @Override
        public SuggestionToMeet createFromParcel(Parcel in) {
            return new SuggestionToMeet(in);
        }

        @Override
        public SuggestionToMeet[] newArray(int size) {
            return new SuggestionToMeet[size];
        }
    };
}
