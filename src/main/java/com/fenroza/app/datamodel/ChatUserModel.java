/*
 * Chat participant profile built from an org.json object, where every key is optional, or restored
 * from a Parcel, and exposed through getters and setters over its public fields. The blocked-user
 * lists are filled by neither path and are not parcelled, so they start empty in every new
 * instance.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatUserModel implements JsonBinder {

    public String id;
    public String userId;
    public String firstName;
    public String lastName;
    public String profilePic;
    public boolean isBanned;
    public int age;
    public String gender;
    /**
     * Both lists start empty rather than null, so callers can add to them straight away.
     */
    public ArrayList<String> usersBlocked = new ArrayList<>();
    public ArrayList<String> usersBlockedBy = new ArrayList<>();


    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public void setBanned(boolean banned) {
        isBanned = banned;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value, e.g. an extra string before age would make age read string
     * bytes as an int.
     */
    public ChatUserModel(Parcel in) {
        id = in.readString();
        userId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        profilePic = in.readString();
        // isBanned travels as an int, 1 for true and 0 for false, matching the writeInt in
        // writeToParcel.
        isBanned = in.readInt() != 0;
        age = in.readInt();
        gender = in.readString();
    }

    public ChatUserModel(JSONObject jsonObject) {
        // Missing keys fall back to "", false or 0. A present key of the wrong type throws
        // JSONException, which is caught here: fields assigned before it keep their values and
        // later ones stay at Java defaults, e.g. a non-numeric age leaves gender null.
        try {
            this.id = jsonObject.has("_id") ? jsonObject.getString("_id") : "";
            this.userId = jsonObject.has("user_id") ? jsonObject.getString("user_id") : "";
            this.firstName = jsonObject.has("first_name") ? jsonObject.getString("first_name") : "";
            this.lastName = jsonObject.has("last_name") ? jsonObject.getString("last_name") : "";
            this.profilePic = jsonObject.has("profile_pic") ? jsonObject.getString("profile_pic") : "";
            this.isBanned = jsonObject.has("is_banned") ? jsonObject.getBoolean("is_banned") : false;
            this.age = jsonObject.has("age") ? jsonObject.getInt("age") : 0;
            this.gender = jsonObject.has("gender") ? jsonObject.getString("gender") : "";

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(profilePic);
        dest.writeInt((byte) (isBanned ? 1 : 0));
        dest.writeInt(age);
        dest.writeString(gender);
    }


    public static final Creator<ChatUserModel> CREATOR = new Creator<ChatUserModel>() {
        @Override
        public ChatUserModel createFromParcel(Parcel in) {
            return new ChatUserModel(in);
        }

        @Override
        public ChatUserModel[] newArray(int size) {
            return new ChatUserModel[size];
        }
    };

    @Override
    public void bindJsonData(JsonObject jsonNode) {

    }
}
