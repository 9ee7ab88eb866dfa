/*
 * Holds one meetup or group as seen by the current user. It is filled from either an org.json
 * JSONObject or a Gson JsonObject and can be carried between components as a Parcel. The two
 * binders read different key sets. The org.json binder takes the id from _id and fills only the
 * basic fields and the creator. The Gson binder reads id and every flag, time, access and people
 * field, giving each missing key a default. Only id, text and image survive parceling; callers
 * read and change the other fields through plain getters and setters.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetupData implements JsonBinder {

    private String id, text, image, title, meetupType, meetupRequestStatus, startTime, endTime, entryQuestion,
            chatAccessMessage;
    private User createdBy;
    private int numGoing;
    /**
     * Starts empty on every constructor path, and only the Gson binder appends to it. Binding the
     * same object twice therefore repeats its entries.
     */
    private ArrayList<String> peopleToMeet = new ArrayList<>();
    private boolean isGoing, isEntryQuestionManditory, isNew, isEnabledLeaveGroup, isOnline, isGroupAdmin, hasMessaged,
            isMuted;
    private String uniqueUrl, chatAccess, pinnedTopic;

    /**
     * Restores only id, text and image, in writeToParcel's order. Every other field keeps its Java
     * default: null strings and creator, false flags, a zero count and an empty peopleToMeet.
     */
    public MeetupData(Parcel in) {
        id = in.readString();
        text = in.readString();
        image = in.readString();
    }

    public MeetupData(JSONObject jsonObject) {
        bindJsonData(jsonObject);
    }

    public MeetupData(JsonObject jsonObject) {
        bindJsonData(jsonObject);
    }

    /**
     * Reads only _id, text, image, title, meetup_type, meetup_request_status, num_going and
     * created_by; all other fields keep whatever they already held. A missing string key becomes
     * "" and a missing num_going becomes 0.
     */
    public void bindJsonData(JSONObject jsonObject) {
        // A value of the wrong type throws JSONException, which ends the pass at that key. Fields
        // assigned before it keep their new values, and later fields keep their old ones.
        try {
            id = jsonObject.has("_id") ? jsonObject.getString("_id") : "";
            text = jsonObject.has("text") ? jsonObject.getString("text") : "";
            image = jsonObject.has("image") ? jsonObject.getString("image") : "";
            title = jsonObject.has("title") ? jsonObject.getString("title") : "";
            text = jsonObject.has("text") ? jsonObject.getString("text") : "";
            meetupType = jsonObject.has("meetup_type") ? jsonObject.getString("meetup_type") : "";
            meetupRequestStatus = jsonObject.has("meetup_request_status") ? jsonObject.getString("meetup_request_status") : "";
            numGoing = jsonObject.has("num_going") ? jsonObject.getInt("num_going") : 0;
            // If created_by is absent, createdBy is left untouched rather than cleared. If it is
            // present, a new User is bound from that nested object.
            if (jsonObject.has("created_by")) {
                JSONObject userObj = jsonObject.getJSONObject("created_by");
                if (userObj != null) {
                    createdBy = new User();
                    createdBy.bindJsonData(jsonObject.getJSONObject("created_by"));
                } else {
                    createdBy = null;
                }
            }
        } catch (JSONException e1) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(image);
    }

    public static final Parcelable.Creator<MeetupData> CREATOR = new Parcelable.Creator<MeetupData>() {
        @Override
        public MeetupData createFromParcel(Parcel source) {
            return new MeetupData(source);
        }

        @Override
        public MeetupData[] newArray(int size) {
            return new MeetupData[size];
        }
    };

    /**
     * Reads id rather than _id. Each absent key gets a default: "" for strings, 0 for num_going
     * and false for flags, except is_going.
     */
    @Override
    public void bindJsonData(JsonObject jsonObject) {
        id = jsonObject.has("id") ? jsonObject.getAsJsonPrimitive("id").getAsString() : "";
        text = jsonObject.has("text") ? jsonObject.getAsJsonPrimitive("text").getAsString() : "";
        image = jsonObject.has("image") ? jsonObject.getAsJsonPrimitive("image").getAsString() : "";
        title = jsonObject.has("title") ? jsonObject.getAsJsonPrimitive("title").getAsString() : "";
        meetupType = jsonObject.has("meetup_type") ? jsonObject.getAsJsonPrimitive("meetup_type").getAsString() : "";
        isMuted = jsonObject.has("is_muted") ? jsonObject.getAsJsonPrimitive("is_muted").getAsBoolean() : false;
        // An absent is_going counts as going, unlike every other flag here.
        isGoing = jsonObject.has("is_going") ? jsonObject.getAsJsonPrimitive("is_going").getAsBoolean() : true;
        meetupRequestStatus = jsonObject.has("meetup_request_status") ? jsonObject.getAsJsonPrimitive("meetup_request_status").getAsString() : "";
        entryQuestion = jsonObject.has("entry_question") ? jsonObject.getAsJsonPrimitive("entry_question").getAsString() : "";
        endTime = jsonObject.has("end_time") ? jsonObject.getAsJsonPrimitive("end_time").getAsString() : "";
        startTime = jsonObject.has("start_time") ? jsonObject.getAsJsonPrimitive("start_time").getAsString() : "";
        pinnedTopic = jsonObject.has("pinned_topic") ? jsonObject.getAsJsonPrimitive("pinned_topic").getAsString() : "";
        isOnline = jsonObject.has("is_online") ? jsonObject.getAsJsonPrimitive("is_online").getAsBoolean() : false;
        isNew = jsonObject.has("is_new") ? jsonObject.getAsJsonPrimitive("is_new").getAsBoolean() : false;
        hasMessaged = jsonObject.has("has_messaged") ? jsonObject.getAsJsonPrimitive("has_messaged").getAsBoolean() : false;
        isEntryQuestionManditory = jsonObject.has("is_entry_question_mandatory") ? jsonObject.getAsJsonPrimitive("is_entry_question_mandatory").getAsBoolean() : false;
        uniqueUrl = jsonObject.has("unique_url") ? jsonObject.getAsJsonPrimitive("unique_url").getAsString() : "";
        chatAccess = jsonObject.has("chat_access") ? jsonObject.getAsJsonPrimitive("chat_access").getAsString() : "";
        // When present, people_to_meet must be an array. When absent, an empty array is used, so
        // the loop below does nothing.
        JsonArray peopleArray = jsonObject.has("people_to_meet") ? jsonObject.getAsJsonArray("people_to_meet").getAsJsonArray() : new JsonArray();
        numGoing = jsonObject.has("num_going") ? jsonObject.getAsJsonPrimitive("num_going").getAsInt() : 0;
        isGroupAdmin = jsonObject.has("is_group_admin") ? jsonObject.getAsJsonPrimitive("is_group_admin").getAsBoolean() : false;
        chatAccessMessage = jsonObject.has("chat_access_message") ? jsonObject.getAsJsonPrimitive("chat_access_message").getAsString() : "";
        // True only when the key is present and its value is true.
        isEnabledLeaveGroup = (jsonObject.has("enable_leave_group") && jsonObject.getAsJsonPrimitive("enable_leave_group").getAsBoolean()) ? true : false;
        for (int i = 0; i < peopleArray.size(); i++) {
            JsonObject peopleObject = peopleArray.get(i).getAsJsonObject();
            // Each person must be an object with a numeric id, which is stored as text, so id 42
            // becomes "42". Entries are appended to the existing list.
            peopleToMeet.add(String.valueOf(peopleObject.getAsJsonPrimitive("id").getAsInt()));
        }
    }

    public String getChatAccess() {
        return chatAccess;
    }

    public String getChatAccessMessage() {
        return chatAccessMessage;
    }

    /**
     * Returns null for Parcel-built objects and for fresh objects bound without created_by.
     */
    public User getCreatedBy() {
        return createdBy;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEntryQuestion() {
        return entryQuestion;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMeetupRequestStatus() {
        return meetupRequestStatus;
    }

    public String getMeetupType() {
        return meetupType;
    }

    public int getNumGoing() {
        return numGoing;
    }

    /**
     * Returns the object's own list, so a caller that adds or removes entries changes this
     * meetup's data.
     */
    public ArrayList<String> getPeopleToMeet() {
        return peopleToMeet;
    }

    public String getPinnedTopic() {
        return pinnedTopic;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueUrl() {
        return uniqueUrl;
    }

    public boolean isEnableLeaveGroup() {
        return isEnabledLeaveGroup;
    }

    public boolean isEntryQuestionManditory() {
        return isEntryQuestionManditory;
    }

    public boolean isGoing() {
        return isGoing;
    }

    public boolean isGroupAdmin() {
        return isGroupAdmin;
    }

    public boolean isHasMessaged() {
        return hasMessaged;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setChatAccess(String chatAccess) {
        this.chatAccess = chatAccess;
    }

    public void setChatAccessMessage(String chatAccessMessage) {
        this.chatAccessMessage = chatAccessMessage;
    }

    public void setEnableLeaveGroup(boolean isEnabledLeaveGroup) {
        this.isEnabledLeaveGroup = isEnabledLeaveGroup;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEntryQuestion(String entryQuestion) {
        this.entryQuestion = entryQuestion;
    }

    public void setEntryQuestionManditory(boolean isEntryQuestionManditory) {
        this.isEntryQuestionManditory = isEntryQuestionManditory;
    }

    public void setGoing(boolean isGoing) {
        this.isGoing = isGoing;
    }

    public void setHasMessaged(boolean hasMessaged) {
        this.hasMessaged = hasMessaged;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMeetupRequestStatus(String meetupRequestStatus) {
        this.meetupRequestStatus = meetupRequestStatus;
    }

    public void setMeetupType(String meetupType) {
        this.meetupType = meetupType;
    }

    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Stores the caller's list itself, and later Gson binds append to that same list.
     */
    public void setPeopleToMeet(ArrayList peopleToMeet) {
        this.peopleToMeet = peopleToMeet;
    }

    public void setPinnedTopic(String pinnedTopic) {
        this.pinnedTopic = pinnedTopic;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
