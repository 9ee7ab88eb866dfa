/*
 * Holds one user's profile and converts it between several forms: Gson reflection through
 * initialize and the @SerializedName keys, hand-written binders for a HashMap, an org.json
 * JSONObject or a Gson JsonObject, and an Android Parcel. Each binder fills a different subset of
 * fields. Fields a binder does not touch keep their initializer defaults or their earlier values,
 * so optional keys absent from a second binding leave the first binding's values in place.
 * Parcelling carries 26 fields through writeToParcel and User(Parcel), which must stay in the same
 * order. Identity rests on id alone: equals compares it and hashCode parses it as an int.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.model.Badges;
import app.model.Community;
import app.model.Media;

import com.google.gson.internal.Primitives;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class User implements JsonBinder, Serializable {
    /**
     * Rebuilds a User through the User(Parcel) constructor; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };
    public static final String GENDER_FEMALE = "female";
    public static final String GENDER_MALE = "male";
    public static int INDEX_USER_FIRST_NAME = 1;
    /**
     * None of the hand-written binders sets this; it is filled when Gson deserializes in
     * initialize and is read through getLastLoginTime.
     */
    @SerializedName("last_login_time")
    private String lastLoginTime;
    @SerializedName("id")
    public String id;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("username")
    public String userName;
    @SerializedName("gender")
    public String gender;
    @SerializedName("age")
    public String age;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("location")
    public String location;
    @SerializedName("profile_picture")
    public String profilePicture;

    @SerializedName("apartment_flat_number")
    public String apartmentFlatNumber;
    @SerializedName("apartment_tower")
    public String apartmentTower;

    @SerializedName("is_online")
    public boolean isOnline;
    /**
     * Boxed, so it has three states: null until a binder sets it, then TRUE or FALSE.
     * writeToParcel collapses null to false, and the Parcel constructor restores a plain Boolean.
     */
    @SerializedName("hide_apartment_flat_details")
    public Boolean hideApartmentFlatDetails;
    /**
     * The counters start at 0L rather than null because writeToParcel unboxes numPosts,
     * numComments and numMeetups with writeLong, and a null there would throw
     * NullPointerException. bindHashMap can still store null if the map holds a null value under a
     * matching key.
     */
    @SerializedName("number_of_followers")
    public Long numFollowers = 0L;
    @SerializedName("number_of_following")
    public Long numFollowing = 0L;
    @SerializedName("num_posts")
    public Long numPosts = 0L;
    @SerializedName("total_likes")
    public Long totalLikes = 0L;
    @SerializedName("num_comments")
    public Long numComments = 0L;
    @SerializedName("num_meetups")
    private Long numMeetups = 0L;
    @SerializedName("college_relation")
    public String collegeRelation;
    public String collegeLocation;
    public String educationName;
    @SerializedName("college_branch")
    public String collegeBranch;
    public int yearOfGraduation;
    @SerializedName("workplace_name")
    public String workplaceName;
    @SerializedName("work_designation")
    public String workDesignation;
    @SerializedName("work_name")
    private String workName;
    public boolean workStatus;
    @SerializedName("is_admin")
    public boolean isAdmin;
    public String schoolName;
    /**
     * Serialized under the key is_follower, not is_following; isFollowing() and setIsFollowing
     * read and write it.
     */
    @SerializedName("is_follower")
    private boolean isFollowing = false;
    @SerializedName("receive_chat_request")
    private boolean receiveChatRequest;
    /**
     * Kept as a string, with "0" standing for unknown. The Parcel constructor and
     * bindJsonData(JsonObject) assign only "0" or a non-empty value here.
     */
    @SerializedName("year_of_admission")
    public String yearOfCollegeAdmis = "0";
    @SerializedName("community_branch")
    private String communityBranch = "";
    /**
     * A nested user object that Gson deserializes recursively; the hand-written binders leave it
     * null.
     */
    @SerializedName("blacklisted_by")
    public User blacklistedBy;
    @SerializedName("reason")
    public String blacklistReason;
    @SerializedName("blacklisted_on")
    public String blacklistedOn;
    @SerializedName("blocked_by")
    public String blockedBy;
    @SerializedName("auth_type")
    public String authType;
    /**
     * Boxed, so it stays null rather than 0 when the key is absent.
     */
    @SerializedName("percentage_match")
    public Float matchPercentage;
    @SerializedName("num_common_pref")
    public int numCommonPrefs;
    @SerializedName("people_to_meet")
    public List<Community> peopleToMeetList;
    @SerializedName("chat_status")
    public String chatStatus;
    @SerializedName("profile_sections_order")
    public List<String> profileSectionOrder;
    @SerializedName("is_group_admin")
    public boolean isGroupAdmin;
    @SerializedName("has_messaged")
    private boolean hasMessaged;
    /**
     * The keys user_profle_infos and discover_profle_infos are spelled this way and must match the
     * incoming JSON exactly for Gson to fill these raw arrays.
     */
    @SerializedName("user_profle_infos")
    public JsonArray profileInfo;
    @SerializedName("user_tag")
    public String userTag = "";
    @SerializedName("discovery_meta_data")
    private String discoverMetaData = "";
    @SerializedName("discover_profle_infos")
    public JsonArray discoverProfileInfo;
    @SerializedName("passion")
    private String passion;
    @SerializedName("is_fenroza_friend")
    public boolean isFenrozaFriend;
    @SerializedName("website")
    public String website;
    @SerializedName("profile_picture_large")
    private String profilePictureLarge;

    /**
     * Raw Gson trees kept as received. bindJsonData(JsonObject) copies only their name strings
     * into schoolName and headQuaName and leaves these fields themselves unset.
     */
    @SerializedName("school")
    public JsonObject school;
    @SerializedName("hometown")
    public JsonObject homeTown;
    public String headQuaName;
    @SerializedName("headquarters_place")
    public JsonObject headQuatersPlace;
    public boolean isGroupChatMember = false;
    @SerializedName("selected_badge")
    public Badges selectedBadge;
    @SerializedName("selected_tag")
    public Badges selectedTag;
    @SerializedName("assigned_badges")
    public List<Badges> assignedBadges;
    @SerializedName("workplace")
    public JsonObject workplace;

    @SerializedName("unique_name")
    public String uniqueName;
    @SerializedName("is_verified")
    private boolean isVerified;

    /**
     * Typed as JsonElement, so Gson accepts an object, an array, a primitive or JSON null here
     * without failing on shape.
     */
    @SerializedName("city_place")
    public JsonElement cityPlace;

    @SerializedName("area_place")
    public JsonElement areaPlace;
    @SerializedName("education")
    public JsonObject education;
    @SerializedName("area")
    public String area;
    @SerializedName("profile_pic_available")
    private boolean profilePicAvailable;
    @SerializedName("photos")
    public List<Media> myPhotos;
    @SerializedName("videos")
    public List<Media> myVideos;
    @SerializedName("documents")
    public List<Media> myDocs;
    @SerializedName("num_photos")
    private int photoCount;
    @SerializedName("num_videos")
    public int videosCount;
    @SerializedName("num_documents")
    public int documentsCount;
    @SerializedName("skills")
    private JsonArray skills;
    @SerializedName("meta_data")
    private String metaData = "";
    @SerializedName("status")
    private String userBio;
    @SerializedName("date_joined")
    private String dateJoined;

    @SerializedName("refferal_code")
    public String refferalCode;

    @SerializedName("remaining_credits")
    private int remainingCredits;

    @SerializedName("credits")
    private int credits;

    @SerializedName("popularity")
    private int popularity;

    /**
     * These string forms sit beside numFollowers and numFollowing; nothing in this class derives
     * one from the other.
     */
    @SerializedName("number_of_followers_string")
    public String numFollowersString;
    @SerializedName("number_of_following_string")
    public String numFollowingString;

    /**
     * Gson calls this no-argument constructor in initialize, so the field initializers above still
     * apply (0L counters, "" strings and the "0" admission year).
     */
    public User() {
    }

    /**
     * Fills the core profile fields from a loosely typed map whose keys may be snake_case or
     * camelCase. id, gender, age and location are required: a missing key returns null and
     * toString then throws NullPointerException. Other keys are optional and leave the field
     * unchanged when absent. Values are cast, not converted, so booleans must be Boolean and
     * counters Long; an Integer count throws ClassCastException. Example: {id: 7, username: "ann",
     * gender: "f", age: 30, location: "x"} gives id "7" and age "30".
     */
    public void bindHashMap(HashMap hashMap) {
        this.id = hashMap.get("id").toString();

        // When both spellings are present, the snake_case key wins for the names and the picture.
        // The camelCase key wins for isOnline, isAdmin and numPosts below.
        if (hashMap.containsKey("first_name"))
            this.firstName = hashMap.get("first_name").toString();
        else if (hashMap.containsKey("firstName"))
            this.firstName = hashMap.get("firstName").toString();

        if (hashMap.containsKey("last_name"))
            this.lastName = hashMap.get("last_name").toString();
        else if (hashMap.containsKey("lastName"))
            this.lastName = hashMap.get("lastName").toString();

        if (hashMap.containsKey("username"))
            this.userName = hashMap.get("username").toString();
        else if (hashMap.containsKey("userName"))
            this.userName = hashMap.get("userName").toString();

        if (hashMap.containsKey("profile_picture"))
            this.profilePicture = hashMap.get("profile_picture").toString();
        else if (hashMap.containsKey("profilePicture"))
            this.profilePicture = hashMap.get("profilePicture").toString();

        if (hashMap.containsKey("isOnline"))
            this.isOnline = (boolean) hashMap.get("isOnline");
        else if (hashMap.containsKey("is_online"))
            this.isOnline = (boolean) hashMap.get("is_online");

        if (hashMap.containsKey("isAdmin"))
            this.isAdmin = (boolean) hashMap.get("isAdmin");
        else if (hashMap.containsKey("is_admin"))
            this.isAdmin = (boolean) hashMap.get("is_admin");
        // The value is unboxed on its way into setGroupAdmin, so a present key holding null throws
        // NullPointerException.
        if (hashMap.containsKey("is_group_admin"))
            this.setGroupAdmin((Boolean) hashMap.get("is_group_admin"));

        if (hashMap.containsKey("numPosts"))
            this.numPosts = (Long) hashMap.get("numPosts");
        else if (hashMap.containsKey("num_posts"))
            this.numPosts = (Long) hashMap.get("num_posts");
        if (hashMap.containsKey("num_comments"))
            this.numComments = (Long) hashMap.get("num_comments");
        else if (hashMap.containsKey("numComments"))
            this.numComments = (Long) hashMap.get("numComments");
        if (hashMap.containsKey("num_meetups"))
            this.numMeetups = (Long) hashMap.get("num_meetups");
        else if (hashMap.containsKey("numMeetups"))
            this.numMeetups = (Long) hashMap.get("numMeetups");

        this.gender = hashMap.get("gender").toString();
        this.age = hashMap.get("age").toString();
        this.location = hashMap.get("location").toString();

    }

    /**
     * Treats "0" as an unknown age: null or "0" gives "", and any other string, such as "25", is
     * returned as it is.
     */
    public String getAge() {
        if (age == null || age.equals("0")) {
            return "";
        } else {
            return age;
        }
    }

    /**
     * Equality rests only on id, so two objects with different names but the same id are equal. id
     * must be non-null on this object; a null id on the other object just gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;

        } else if (!(o instanceof User)) {
            return false;

        } else {
            User user = (User) o;
            return id.equals(user.id);
        }
    }

    /**
     * Agrees with equals: equal id strings parse to the same int, for example "123" gives 123. id
     * must be a decimal integer within int range, otherwise parseInt throws NumberFormatException
     * when the user is hashed, for example as a HashSet element.
     */
    @Override
    public int hashCode() {
        return Integer.parseInt(id);
    }

    /**
     * Builds a tab-separated debug line from a fixed subset of fields; a null field prints as the
     * text null.
     */
    @Override
    public String toString() {
        StringBuilder userInfo = new StringBuilder("\tuserInfo -{");
        userInfo.append(" \tid = " + id);
        userInfo.append(" \tfName = " + firstName);
        userInfo.append(" \tlName = " + lastName);
        userInfo.append(" \tuName = " + userName);
        userInfo.append(" \tgender = " + gender);
        userInfo.append(" \tage = " + age);
        userInfo.append(" \tprofilePic = " + profilePicture);
        userInfo.append(" \tapartmentFlatNumber = " + apartmentFlatNumber);
        userInfo.append(" \tapartmentTower = " + apartmentTower);
        userInfo.append(" \thideApartmentFlatDetails = " + hideApartmentFlatDetails);
        userInfo.append(" \tlocation = " + location + "}");
        return userInfo.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a fixed subset of 26 fields. User(Parcel) reads them back in the same sequence, so
     * any field added, removed or reordered here needs the same change there. Fields not written,
     * such as follower counts, media lists and JSON trees, come back at their initializer
     * defaults.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(userName);
        out.writeString(gender);
        out.writeString(age);
        out.writeString(location);
        out.writeString(profilePicture);
        out.writeString(apartmentFlatNumber);
        out.writeString(apartmentTower);
        // A null hideApartmentFlatDetails is written as 0. bindJsonData(JsonObject)
        // always assigns it, using FALSE when the key is absent.
        out.writeInt(Boolean.TRUE.equals(hideApartmentFlatDetails) ? 1 : 0);
        out.writeByte((byte) (isOnline ? 1 : 0));
        // writeLong unboxes these Long fields, so each must be non-null here.
        out.writeLong(numPosts);
        out.writeLong(numComments);
        out.writeLong(numMeetups);
        out.writeString(collegeRelation);
        out.writeString(collegeLocation);
        out.writeString(educationName);
        out.writeString(collegeBranch);
        out.writeInt(yearOfGraduation);
        out.writeString(yearOfCollegeAdmis);
        out.writeString(workplaceName);
        out.writeString(workDesignation);
        out.writeByte((byte) (workStatus ? 1 : 0));
        out.writeByte((byte) (isAdmin ? 1 : 0));
        out.writeString(schoolName);
    }

    /**
     * Reads values in the order writeToParcel writes them. Field initializers run before this
     * body, so fields the parcel does not carry get their declared defaults, for example
     * numFollowers 0L and userTag "".
     */
    public User(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        userName = in.readString();
        gender = in.readString();
        age = in.readString();
        location = in.readString();
        profilePicture = in.readString();
        apartmentFlatNumber = in.readString();
        apartmentTower = in.readString();
        // Restores a plain TRUE or FALSE, never null, because the writer stored null as 0.
        hideApartmentFlatDetails = in.readInt() != 0;
        isOnline = in.readByte() == 1;
        numPosts = in.readLong();
        numComments = in.readLong();
        numMeetups = in.readLong();
        collegeRelation = in.readString();
        collegeLocation = in.readString();
        educationName = in.readString();
        collegeBranch = in.readString();
        yearOfGraduation = in.readInt();
        String yearOfAdmission = in.readString();
        // A null or empty string becomes "0", matching the field's default.
        yearOfCollegeAdmis = TextUtils.isEmpty(yearOfAdmission) ? "0" : yearOfAdmission;
        workplaceName = in.readString();
        workDesignation = in.readString();
        workStatus = in.readInt() != 0;
        isAdmin = in.readByte() == 1;
        schoolName = in.readString();
    }

    /**
     * Delegates to bindJsonData(JsonObject), so it throws wherever that method throws when a
     * required key is missing.
     */
    public User(JsonObject jsonObject) {
        bindJsonData(jsonObject);
    }

    public static User initialize(JsonElement response) {
        return Primitives.wrap(User.class).cast(new GsonBuilder().create().fromJson(response, User.class));
    }

    /**
     * Binds from an org.json object. The eight core keys are read first with getString, which
     * throws on a missing key, so a missing core key also skips every optional key after it.
     * Unlike the Gson-tree binder, it never touches the apartment, education, workplace or
     * num_meetups fields.
     */
    public void bindJsonData(JSONObject jsonObject) {
        try {
            this.id = jsonObject.getString("id");
            this.firstName = jsonObject.getString("first_name");
            this.lastName = jsonObject.getString("last_name");
            this.userName = jsonObject.getString("username");
            this.gender = jsonObject.getString("gender");
            this.age = jsonObject.getString("age");
            this.location = jsonObject.getString("location");
            this.profilePicture = jsonObject.getString("profile_picture");

            // Optional keys are checked with has first, so an absent key keeps the earlier value.
            // On a new object, userTag and discoverMetaData then stay at their "" defaults.
            if (jsonObject.has("is_online"))
                this.isOnline = jsonObject.getBoolean("is_online");

            if (jsonObject.has("num_posts"))
                this.numPosts = jsonObject.getLong("num_posts");
            if (jsonObject.has("num_comments"))
                this.numComments = jsonObject.getLong("num_comments");
            if (jsonObject.has("is_admin"))
                this.isAdmin = jsonObject.getBoolean("is_admin");
            if (jsonObject.has("is_group_admin"))
                this.isGroupAdmin = jsonObject.getBoolean("is_group_admin");
            if (jsonObject.has("user_tag"))
                this.userTag = jsonObject.getString("user_tag");
            if (jsonObject.has("discovery_meta_data"))
                this.discoverMetaData = jsonObject.getString("discovery_meta_data");
        } catch (Exception e) {
            // A missing or malformed field stops binding; values read so far are kept.
        }
    }

    /**
     * Binds from a Gson tree. The eight core keys are required: getAsJsonPrimitive returns null
     * for a missing key and getAsString then throws NullPointerException. Nothing here catches it,
     * so the fields before the failing key are already set. When absent, the apartment fields and
     * passion are reset to "" and hideApartmentFlatDetails to FALSE; other optional keys keep
     * their previous values.
     */
    @Override
    public void bindJsonData(JsonObject jsonObject) {
        String year_of_admission;
        String year_of_graduation;
        this.id = jsonObject.getAsJsonPrimitive("id").getAsString();
        this.firstName = jsonObject.getAsJsonPrimitive("first_name").getAsString();
        this.lastName = jsonObject.getAsJsonPrimitive("last_name").getAsString();
        this.userName = jsonObject.getAsJsonPrimitive("username").getAsString();
        this.gender = jsonObject.getAsJsonPrimitive("gender").getAsString();
        this.age = jsonObject.getAsJsonPrimitive("age").getAsString();
        this.location = jsonObject.getAsJsonPrimitive("location").getAsString();
        this.profilePicture = jsonObject.getAsJsonPrimitive("profile_picture").getAsString();
        if (jsonObject.has("apartment_flat_number")) {
            this.apartmentFlatNumber = jsonObject.getAsJsonPrimitive("apartment_flat_number").getAsString();
        } else {
            this.apartmentFlatNumber = "";
        }
        if (jsonObject.has("apartment_tower")) {
            this.apartmentTower = jsonObject.getAsJsonPrimitive("apartment_tower").getAsString();
        } else {
            this.apartmentTower = "";
        }
        if (jsonObject.has("hide_apartment_flat_details")) {
            this.hideApartmentFlatDetails = jsonObject.getAsJsonPrimitive("hide_apartment_flat_details").getAsBoolean();
        } else {
            this.hideApartmentFlatDetails = Boolean.FALSE;
        }
        if (jsonObject.has("is_online")) {
            this.isOnline = jsonObject.getAsJsonPrimitive("is_online").getAsBoolean();
        }
        if (jsonObject.has("is_admin")) {
            this.isAdmin = jsonObject.getAsJsonPrimitive("is_admin").getAsBoolean();
        }
        if (jsonObject.has("is_group_admin")) {
            this.isGroupAdmin = jsonObject.getAsJsonPrimitive("is_group_admin").getAsBoolean();
        }
        if (jsonObject.has("has_messaged"))
            this.hasMessaged = jsonObject.getAsJsonPrimitive("has_messaged").getAsBoolean();
        if (jsonObject.has("passion"))
            this.passion = jsonObject.getAsJsonPrimitive("passion").getAsString();
        else
            this.passion = "";
        if (jsonObject.has("num_posts"))
            this.numPosts = jsonObject.getAsJsonPrimitive("num_posts").getAsLong();
        if (jsonObject.has("num_comments"))
            this.numComments = jsonObject.getAsJsonPrimitive("num_comments").getAsLong();
        if (jsonObject.has("num_meetups"))
            this.numMeetups = jsonObject.getAsJsonPrimitive("num_meetups").getAsLong();
        // The six education fields are bound only when the nested object has a name; otherwise all
        // six keep their previous values.
        if (jsonObject.has("education")) {
            JsonObject education = jsonObject.getAsJsonObject("education");
            if (education.has("name")) {
                if (education.has("year_of_admission")) {
                    year_of_admission = education.getAsJsonPrimitive("year_of_admission").getAsString();
                } else {
                    year_of_admission = "";
                }
                if (education.has("year_of_graduation")) {
                    year_of_graduation = education.getAsJsonPrimitive("year_of_graduation").getAsString();
                } else {
                    year_of_graduation = "";
                }
                this.collegeRelation = education.has("college_relation") ? education.getAsJsonPrimitive("college_relation").getAsString() : "";

                this.collegeLocation = education.has("college_location") ? education.getAsJsonPrimitive("college_location").getAsString() : "";

                this.educationName = education.has("name") ? education.getAsJsonPrimitive("name").getAsString() : "";
                this.collegeBranch = education.has("branch") ? education.getAsJsonPrimitive("branch").getAsString() : "";
                // Accepts only an all-digit string: "2019" gives 2019, while "" or "2019-20" gives
                // 0. An all-digit string beyond int range, such as "99999999999", still reaches
                // parseInt and throws NumberFormatException.
                this.yearOfGraduation = TextUtils.isEmpty(year_of_graduation) || !TextUtils.isDigitsOnly(year_of_graduation) ? 0 : Integer.parseInt(year_of_graduation);
                // The admission year stays a string and is not checked for digits; only an empty
                // value becomes "0".
                this.yearOfCollegeAdmis = TextUtils.isEmpty(year_of_admission) ? "0" : year_of_admission;
            }
        }

        if (jsonObject.has("workplace")) {
            // This local named location holds the workplace object and shadows the location field
            // inside this block, so this.location keeps the value bound above.
            JsonObject location = jsonObject.getAsJsonObject("workplace");
            // Only name is required here. A missing work_designation gives "" and a missing
            // work_status gives false.
            if (location.has("name")) {
                this.workplaceName = location.getAsJsonPrimitive("name").getAsString();
                this.workDesignation = location.has("work_designation") ? location.getAsJsonPrimitive("work_designation").getAsString() : "";
                this.workStatus = location.has("work_status") && location.getAsJsonPrimitive("work_status").getAsBoolean();
            }
        }

        if (jsonObject.has("area")) {
            this.area = jsonObject.getAsJsonPrimitive("area").getAsString();
        }
        if (jsonObject.has("auth_type")) {
            this.authType = jsonObject.getAsJsonPrimitive("auth_type").getAsString();
        }
        if (jsonObject.has("user_tag")) {
            this.userTag = jsonObject.getAsJsonPrimitive("user_tag").getAsString();
        }
        if (jsonObject.has("discovery_meta_data")) {
            this.discoverMetaData = jsonObject.getAsJsonPrimitive("discovery_meta_data").getAsString();
        }
        // isJsonObject filters out JSON null and non-object values before getAsJsonObject, which
        // would otherwise throw ClassCastException. Only the name string is copied.
        if (jsonObject.has("school") && jsonObject.get("school").isJsonObject()) {
            JsonObject school = jsonObject.getAsJsonObject("school");
            if (!((Object) school instanceof JsonNull)) {
                if (school.has("name")) {
                    this.schoolName = school.getAsJsonPrimitive("name").getAsString();
                }
            }
        }
        // Same guard as for school: the name goes to headQuaName, and headQuatersPlace itself is
        // left as it was.
        if (jsonObject.has("headquarters_place") && jsonObject.get("headquarters_place").isJsonObject()) {
            JsonObject headquarter = jsonObject.getAsJsonObject("headquarters_place");
            if (!((Object) headquarter instanceof JsonNull)) {
                if (headquarter.has("name")) {
                    this.headQuaName = headquarter.getAsJsonPrimitive("name").getAsString();
                }
            }
        }
        if (jsonObject.has("unique_name")) {
            this.uniqueName = jsonObject.getAsJsonPrimitive("unique_name").getAsString();
        }
    }

    /**
     * Filled only by Gson from receive_chat_request, and the class has no setter for it. It
     * therefore stays false for users built by the hand-written binders or from a Parcel.
     */
    public boolean canReceiveChatRequest() {
        return receiveChatRequest;
    }

    public String getBlacklistReason() {
        return blacklistReason;
    }

    public User getBlacklistedBy() {
        return blacklistedBy;
    }

    public String getBlacklistedOn() {
        return blacklistedOn;
    }

    public String getCommunityBranch() {
        return communityBranch;
    }

    public String getDateJoined() {
        return dateJoined;
    }

    public String getDiscoverMetaData() {
        return discoverMetaData;
    }

    public JsonArray getDiscoverProfileInfo() {
        return discoverProfileInfo;
    }

    public int getDocumentsCount() {
        return documentsCount;
    }

    public JsonObject getHeadQuatersPlace() {
        return headQuatersPlace;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getMetaData() {
        return metaData;
    }

    public List<Media> getMyDocs() {
        return myDocs;
    }

    public List<Media> getMyPhotos() {
        return myPhotos;
    }

    public List<Media> getMyVideos() {
        return myVideos;
    }

    /**
     * Joins the two parts with one space; a null part appears as the text null, so firstName "Ann"
     * with a null lastName gives "Ann null".
     */
    public String getName() {
        return firstName + " " + lastName;
    }

    public String getNumFollowersString() {
        return numFollowersString;
    }

    private String getNumFollowingString() {
        return numFollowingString;
    }

    public Long getNumFollowing() {
        return numFollowing;
    }

    public String getPassion() {
        return passion;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public JsonArray getProfileInfo() {
        return profileInfo;
    }

    public String getProfilePictureLarge() {
        return profilePictureLarge;
    }

    public List<String> getProfileSectionOrder() {
        return profileSectionOrder;
    }

    public JsonArray getSkills() {
        return skills;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    private void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public String getUserBio() {
        return userBio;
    }

    /**
     * Stores "" in place of null, so getUserBio returns null only when the field was never set or
     * Gson assigned it.
     */
    public void setUserBio(String userBio) {
        this.userBio = userBio == null ? "" : userBio;
    }

    /**
     * setUserTag may store null; this getter masks that as "".
     */
    public String getUserTag() {
        return userTag == null ? "" : userTag;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean follow) {
        this.isFollowing = follow;
    }

    public boolean isGroupAdmin() {
        return isGroupAdmin;
    }

    public void setGroupAdmin(boolean groupAdmin) {
        isGroupAdmin = groupAdmin;
    }

    public boolean isHasMessaged() {
        return hasMessaged;
    }

    public void setHasMessaged(boolean hasMessaged) {
        this.hasMessaged = hasMessaged;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setIsVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public void setCommunityBranch(String communityBranch) {
        this.communityBranch = communityBranch;
    }

    public void setDateJoined(String dateJoined) {
        this.dateJoined = dateJoined;
    }

    public void setDiscoverMetaData(String discoverMetaData) {
        this.discoverMetaData = discoverMetaData;
    }

    public void setDiscoverProfileInfo(JsonArray discoverProfileInfo) {
        this.discoverProfileInfo = discoverProfileInfo;
    }

    public void setDocumentsCount(int documentsCount) {
        this.documentsCount = documentsCount;
    }

    private void setNumFollowersString(String numFollowersString) {
        this.numFollowersString = numFollowersString;
    }

    public void setNumFollowingString(String numFollowingString) {
        this.numFollowingString = numFollowingString;
    }

    public void setNumFollowing(Long numFollowing) {
        this.numFollowing = numFollowing;
    }

    public void setPassion(String passion) {
        this.passion = passion;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setProfileInfo(JsonArray profileInfo) {
        this.profileInfo = profileInfo;
    }

    public void setProfilePictureLarge(String profilePictureLarge) {
        this.profilePictureLarge = profilePictureLarge;
    }

    public void setSkills(JsonArray skills) {
        this.skills = skills;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }
}
