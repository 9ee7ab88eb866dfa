/*
 * Keeps the signed-in user's session in SharedPreferences through static methods that all write
 * through one shared Editor. saveUserData stores a server reply twice: once as a single JSON
 * string, and once as flat keys, one per field. Readers then either parse that JSON back
 * (getUserMap and the id checks) or read single keys with fixed defaults. Many getters simply
 * delegate to another one. init must run first, because prefs, preferences and editor stay null
 * until it does. resetSession drops only the user's fields and a few flags, while logout clears
 * everything except the session count.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.fenroza.app.features.login.AppLauncherActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.data.UserSession;

/**
 * The session kept in the app's SharedPreferences: the logged-in user (as JSON under
 * KEY_LOGGED_USER_JSON and flattened by field name), the flags derived from it, and a few
 * per-session values. prefs and preferences are the same SharedPreferences and editor is its
 * Editor; FenrozaApp.onCreate assigns them through init.
 */
public class SessionPrefs {
    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static void init(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
        preferences = sharedPreferences;
        // One Editor is made here and reused by every write, so a commit anywhere also writes any
        // puts still pending on it from other methods.
        editor = sharedPreferences.edit();
        // Each init counts one more session, so a stored 4 becomes 5 and a fresh install starts at
        // 1. logout carries this count across its clear.
        editor.putLong("KEY_SESSION_COUNT", sharedPreferences.getLong("KEY_SESSION_COUNT", 0L) + 1).commit();
    }

    /* ---- the user ---- */

    /**
     * Stores the user of a login or check_authentication reply: the "user" object (or "data") is
     * kept whole under KEY_LOGGED_USER_JSON and each of its plain fields under its own name;
     * "community" gives the community keys.
     */
    public static void saveUserData(JsonElement response) {
        // A null, array or primitive reply leaves storage untouched.
        if (response == null || !response.isJsonObject()) return;
        JsonObject body = response.getAsJsonObject();
        // "user" is preferred over "data". A body of {"data":{...}} with no "user" object still
        // stores the data object, and a body with neither stores only the community keys.
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user")
                : body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
        if (user != null) {
            editor.putString("KEY_LOGGED_USER_JSON", user.toString());
            // The flat copy keeps each field's JSON type, so later getBoolean, getInt or getString
            // reads of these keys depend on the types the server sent.
            putAll(user);
            // is_admin is also stored under KEY_IS_ADMIN through isTrue, so a string "TRUE" counts
            // as true.
            if (user.has("is_admin")) editor.putBoolean("KEY_IS_ADMIN", isTrue(user.get("is_admin")));
            // The UserSession fields are reset here so that the JSON just written is what gets
            // read next.
            UserSession.loggedUser = null;
            UserSession.loggedUserJson = null;
        }
        if (body.has("community") && body.get("community").isJsonObject()) {
            JsonObject community = body.getAsJsonObject("community");
            // Each community value is read with getAsString, so a numeric id 7 is stored as the
            // string "7". Missing or JSON-null fields keep their old stored values.
            if (community.has("id") && !community.get("id").isJsonNull()) editor.putString("KEY_COMMUNITY_ID", community.get("id").getAsString());
            if (community.has("name") && !community.get("name").isJsonNull()) editor.putString("KEY_COMMUNITY_NAME", community.get("name").getAsString());
            if (community.has("image") && !community.get("image").isJsonNull()) editor.putString("KEY_COMMUNITY_IMAGE_URL", community.get("image").getAsString());
            if (community.has("type") && !community.get("type").isJsonNull()) editor.putString("KEY_COMMUNITY_TYPE", community.get("type").getAsString());
        }
        // A single commit writes the user, its fields and the community keys together.
        editor.commit();
    }

    /** Puts each plain field of the object under its own key, typed as in the JSON. */
    static void putAll(JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            // Objects, arrays and JSON nulls are skipped, so a nested or nulled field keeps
            // whatever value its key had before.
            if (value == null || !value.isJsonPrimitive()) continue;
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            String key = entry.getKey();
            if (primitive.isBoolean()) {
                editor.putBoolean(key, primitive.getAsBoolean());
            } else if (primitive.isNumber()) {
                double number = primitive.getAsDouble();
                // Whole numbers that fit an int are stored as int and all others as float. For
                // example, 3.0 becomes int 3, 2.5 becomes float 2.5, and 30000000000 is whole but
                // too large, so it is stored as a float.
                if (number == Math.rint(number) && Math.abs(number) <= Integer.MAX_VALUE) {
                    editor.putInt(key, (int) number);
                } else {
                    editor.putFloat(key, (float) number);
                }
            } else {
                editor.putString(key, primitive.getAsString());
            }
        }
    }

    private static boolean isTrue(JsonElement element) {
        // Booleans are used as they are. Any other primitive counts as true only when its text is
        // "true" in any case, so the number 1 gives false.
        return element != null && element.isJsonPrimitive()
                && (element.getAsJsonPrimitive().isBoolean() ? element.getAsBoolean() : "true".equalsIgnoreCase(element.getAsString()));
    }

    /** The stored user as a map: numbers that are whole become Integer (or Long), others Float. */
    public static Map<String, Object> getUserMap() {
        Map<String, Object> map = new HashMap<>();
        String json = preferences.getString("KEY_LOGGED_USER_JSON", null);
        // With no stored user the result is an empty map, not null.
        if (TextUtils.isEmpty(json)) return map;
        // The stored string is only written here from a JsonObject's toString, so it parses back
        // as an object.
        JsonObject user = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
            JsonElement value = entry.getValue();
            Object converted;
            if (value == null || value.isJsonNull()) {
                converted = null;
            } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                converted = value.getAsBoolean();
            } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                double number = value.getAsDouble();
                // The number 2.5 maps to Float, 42 to Integer, and 30000000000 to Long, whereas
                // putAll stores that last case as a float.
                if (number != Math.rint(number)) converted = (float) number;
                else if (Math.abs(number) <= Integer.MAX_VALUE) converted = (int) number;
                else converted = (long) number;
            } else if (value.isJsonPrimitive()) {
                converted = value.getAsString();
            } else {
                // Nested objects and arrays come back as their JSON text.
                converted = value.toString();
            }
            map.put(entry.getKey(), converted);
        }
        return map;
    }

    public static Map<String, Object> getCurrentUser() {
        return getUserMap();
    }

    public static Map<String, Object> getUserInfo() {
        return getUserMap();
    }

    public static Map<String, Object> getUserDetails() {
        return getUserMap();
    }

    public static Map<String, Object> getSessionData() {
        Map<String, Object> map = getUserMap();
        // When the JSON lacks is_onboarded or holds it as something other than a boolean, the
        // boolean stored under that key is used, or false if there is none.
        if (!(map.get("is_onboarded") instanceof Boolean)) map.put("is_onboarded", isOnboarded());
        return map;
    }

    /** Every stored value, by key. */
    public static Map<String, ?> getSessionValues() {
        return preferences.getAll();
    }

    public static String getUserId() {
        Object id = getUserMap().get("id");
        // The id keeps the JSON's form: 42 gives "42", a string id is returned as is, and no user
        // gives "".
        return id == null ? "" : id.toString();
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static boolean isCurrentUserId(String userId) {
        // Null or empty ids never match. So with no stored user, where getUserId returns "", no id
        // counts as the current user.
        return userId != null && !userId.isEmpty() && userId.equals(getUserId());
    }

    public static boolean isSelf(String userId) {
        return isCurrentUserId(userId);
    }

    public static boolean isNotCurrentUser(String userId) {
        return !isCurrentUserId(userId);
    }

    public static String getFirstName() {
        return getStringOrEmpty("first_name");
    }

    public static String getFullName() {
        String last = getStringOrEmpty("last_name");
        // First name "Ana" and last name "Li" give "Ana Li". An empty last name gives just the
        // first name, with no trailing space.
        return last.isEmpty() ? getFirstName() : getFirstName() + " " + last;
    }

    public static String getGender() {
        return getStringOrEmpty("gender");
    }

    public static String getProfilePicture() {
        return getStringOrEmpty("profile_picture");
    }

    /** Stores the new picture URL and drops the cached user so it is read again. */
    public static void cacheProfilePicture(String url) {
        String json = preferences.getString("KEY_LOGGED_USER_JSON", null);
        if (!TextUtils.isEmpty(json)) {
            JsonObject user = JsonParser.parseString(json).getAsJsonObject();
            // Both the JSON copy and the flat key get the new value, with null stored as "". The
            // single commit on the next line writes both through the shared editor.
            user.addProperty("profile_picture", url == null ? "" : url);
            editor.putString("KEY_LOGGED_USER_JSON", user.toString());
        }
        editor.putString("profile_picture", url == null ? "" : url).commit();
        UserSession.loggedUser = null;
        UserSession.loggedUserJson = null;
    }

    /** The profile picture saved on disk as profile_picture.png in the app's files, or null. */
    public static Bitmap getProfileBitmap() {
        Context context = com.fenroza.app.application.FenrozaApp.getInstance();
        // The result is null when the application instance is unavailable, and decodeFile can also
        // return null for a file it cannot decode.
        if (context == null) return null;
        File file = new File(context.getFilesDir(), "profile_picture.png");
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public static String getSocketToken() {
        return getStringOrEmpty("token");
    }

    public static String getGoogleKey() {
        return getStringOrEmpty("google_api_key");
    }

    public static String getCommunityId() {
        return getStringOrEmpty("KEY_COMMUNITY_ID");
    }

    public static String getCommunityName() {
        return getStringOrEmpty("KEY_COMMUNITY_NAME");
    }

    public static String getCommunity() {
        return getCommunityName();
    }

    /* ---- session state ---- */

    public static boolean isLoggedIn() {
        return prefs.getBoolean("KEY_IS_LOGGED_IN", false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        editor.putBoolean("KEY_IS_LOGGED_IN", loggedIn).commit();
    }

    public static boolean isSignedUp() {
        // Both conditions must hold, so is_new_user set while logged out still gives false.
        return isLoggedIn() && prefs.getBoolean("is_new_user", false);
    }

    public static boolean isGuestUser() {
        return prefs.getBoolean("is_guest", false);
    }

    public static boolean isOnboarded() {
        return prefs.getBoolean("is_onboarded", false);
    }

    public static boolean isAdmin() {
        return prefs.getBoolean("KEY_IS_ADMIN", false);
    }

    public static boolean isModerator() {
        return prefs.getBoolean("is_moderator", false);
    }

    public static boolean canManagePosts() {
        return isAdmin() || isModerator();
    }

    public static boolean canEditComplaintStatus() {
        return isAdmin();
    }

    public static boolean canManageCelebrities() {
        return isAdmin();
    }

    /** Admins may change any post; others only their own. */
    public static boolean canModifyPost(String creatorId) {
        return isAdmin() || isCurrentUserId(creatorId);
    }

    public static boolean isVerified() {
        return prefs.getBoolean("is_verified", false);
    }

    public static boolean isUserVerified() {
        return isVerified();
    }

    public static boolean isEmailVerified() {
        // With no is_email_verified stored, the answer falls back to is_verified.
        return prefs.getBoolean("is_email_verified", isVerified());
    }

    public static boolean isFbPostAccessGranted() {
        return prefs.getBoolean("KEY_FB_POST_ACCESS", false);
    }

    public static boolean isShareOnFacebookEnabled() {
        // Sharing needs both the user's own choice and the granted access flag.
        return prefs.getBoolean("KEY_SHARE_ON_FB", false) && isFbPostAccessGranted();
    }

    public static boolean isMuted() {
        return prefs.getBoolean("is_muted", false);
    }

    public static boolean hasLocation() {
        // Location counts as known only when a non-empty city place id is stored.
        return !TextUtils.isEmpty(prefs.getString("KEY_CITY_PLACE_ID", null));
    }

    public static long getSessionCount() {
        return prefs.getLong("KEY_SESSION_COUNT", 0L);
    }

    public static int getNumSessions() {
        // The long count is narrowed to int with a plain cast.
        return (int) getSessionCount();
    }

    public static void markAppRated() {
        editor.putBoolean("KEY_APP_RATED", true).commit();
    }

    /* ---- community flavour, from the remote configuration ---- */

    public static String getCommunityType() {
        return getStringOrEmpty("KEY_COMMUNITY_TYPE");
    }

    public static boolean isPartnerApp() {
        return getBooleanFlag("is_partner_app");
    }

    public static boolean isPartnerBrand() {
        return isPartnerApp();
    }

    public static boolean isNestiesApp() {
        return isPartnerApp();
    }

    public static boolean useAlternateGraphics() {
        return isPartnerApp();
    }

    public static boolean isBrandedApp() {
        return getBooleanFlag("is_branded_app");
    }

    public static boolean isThemedApp() {
        return getBooleanFlag("is_themed_app");
    }

    public static boolean isThemedVariant() {
        return isThemedApp();
    }

    public static boolean isAppOnlyCommunity() {
        return getBooleanFlag("is_app_only_community");
    }

    public static boolean isSchoolApp() {
        return "SCHOOL".equalsIgnoreCase(getCommunityType());
    }

    public static boolean isFriendsTabEnabled() {
        // Unlike most flags here, this one, shake_option and KEY_AUTOPLAY default to true when
        // nothing is stored.
        return prefs.getBoolean("enable_friends_tab", true);
    }

    public static boolean isShakeEnabled() {
        return prefs.getBoolean("shake_option", true);
    }

    public static boolean isAutoplayEnabled() {
        return prefs.getBoolean("KEY_AUTOPLAY", true);
    }

    public static boolean isAutoPlayEnabled() {
        return isAutoplayEnabled();
    }

    public static void setVideoQuality(String quality) {
        editor.putString("KEY_VIDEO_QUALITY", quality).commit();
    }

    public static String getStreamSlug() {
        return getStringOrEmpty("stream_slug");
    }

    public static boolean isPinToWall() {
        return prefs.getBoolean("pin_to_wall", false);
    }

    /* ---- plain values ---- */

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static String getStringOrEmpty(String key) {
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public static int getIntValue(String key) {
        return prefs.getInt(key, 0);
    }

    public static boolean getBooleanFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    public static boolean isEnabled(String key) {
        return getBooleanFlag(key);
    }

    /** Stores each string of the localized-strings reply (its "data" object, or the object itself). */
    public static void saveLocalizedStrings(JsonElement strings) {
        if (strings == null || !strings.isJsonObject()) return;
        JsonObject object = strings.getAsJsonObject();
        // A reply wrapped as {"data":{...}} is unwrapped one level. Its plain strings, numbers and
        // booleans are then stored by putAll under their own names.
        if (object.has("data") && object.get("data").isJsonObject()) object = object.getAsJsonObject("data");
        putAll(object);
        editor.commit();
    }

    /* ---- meetups and chat ---- */

    /** The meetup the user has joined ("" for none). */
    public static void saveUserKey(String meetupId) {
        // A null id is stored as "", which is also what getUserKey returns when nothing is stored,
        // so both read as no meetup.
        editor.putString("KEY_USER_MEETUP", meetupId == null ? "" : meetupId).commit();
    }

    public static String getUserKey() {
        return getStringOrEmpty("KEY_USER_MEETUP");
    }

    public static void saveMeetupId(String meetupId) {
        saveUserKey(meetupId);
    }

    public static String getCurrentMeetupKey() {
        return getUserKey();
    }

    public static void setCurrentLiveMeetupId(String meetupId) {
        editor.putString("KEY_CURRENT_LIVE_MEETUP", meetupId == null ? "" : meetupId).commit();
    }

    public static void saveChatDraft(String roomId, String draft) {
        // Drafts are kept per room under a key built from the room id, so a null room id gives a
        // key ending in "null".
        editor.putString("KEY_CHAT_DRAFT_" + roomId, draft).commit();
    }

    public static String getChatDraft(String roomId) {
        return prefs.getString("KEY_CHAT_DRAFT_" + roomId, "");
    }

    /* ---- ending the session ---- */

    /** Forgets the stored user, cookie and session flags; settings and theme stay. */
    public static void resetSession() {
        String json = preferences.getString("KEY_LOGGED_USER_JSON", null);
        if (!TextUtils.isEmpty(json)) {
            // Each top-level field name of the stored user is removed, which undoes the flat copy
            // putAll made, including is_admin and profile_picture.
            for (String key : JsonParser.parseString(json).getAsJsonObject().keySet()) editor.remove(key);
        }
        // The community keys, the session count and any other keys not named here are kept.
        editor.remove("KEY_LOGGED_USER_JSON").remove("cookie_key").remove("KEY_IS_LOGGED_IN")
                .remove("KEY_IS_ADMIN").remove("token").remove("KEY_USER_MEETUP").commit();
        UserSession.loggedUser = null;
        UserSession.loggedUserJson = null;
    }

    /** Clears the session and starts the given intent, or the launcher screen, as a new task. */
    public static void logout(Context context, Intent next) {
        long sessions = getSessionCount();
        // clear and put go into one commit, so the count survives while every other key, settings
        // included, is removed.
        editor.clear().putLong("KEY_SESSION_COUNT", sessions).commit();
        UserSession.loggedUser = null;
        UserSession.loggedUserJson = null;
        // With no context, storage is still cleared but no screen is started.
        if (context == null) return;
        Intent intent = next != null ? next : new Intent(context, AppLauncherActivity.class);
        // When a caller's intent is given, the flags are added to that intent itself. Together
        // they start the screen in a fresh task with the old back stack cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void handleInvalidSession(Context context, Intent next) {
        logout(context, next);
    }
}
