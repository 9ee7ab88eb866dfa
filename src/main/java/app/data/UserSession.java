/*
 * Holds per-process session data in static fields: JSON arrays and lists loaded for the signed-in
 * user, and the user record, read lazily from SessionPrefs. reset and clear wipe separate groups
 * of fields, and neither touches the cached user or its JSON.
 */
package app.data;

import android.text.TextUtils;

import app.model.Community;
import app.model.PostActivity;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import com.fenroza.app.datamodel.User;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSession {


	public static JsonArray listeners = new JsonArray();

	public static JsonArray counters = new JsonArray();

	public static JsonArray tasks = new JsonArray();

	public static JsonArray cacheMap = new JsonArray();

	public static JsonArray settings;

	public static User loggedUser;

	public static JsonArray followData;

	public static List<PostActivity> blockedUsers = Collections.emptyList();

	public static List<PostActivity> followers = Collections.emptyList();

	public static List<PostActivity> following = Collections.emptyList();

	public static List<String> suggestedNames = Collections.emptyList();

	public static JsonArray friendsData;

	/** The tower names that the apartment details screen last offered. */
	public static JsonArray apartmentTowers;

	public static List<Community> feedItems;

	public static List<Community> pendingItems;

	public static List<Community> notifications;

	public static List<Community> messages;

	public static List<Community> searchResults;

	public static JSONObject loggedUserJson;

	/**
	 * Parses the stored user JSON on first use and caches it; a missing or unparsable value is
	 * caught, leaving null, so the next call reads the preferences again.
	 */
	public static JSONObject getLoggedUserJson() {
		if (loggedUserJson == null) {
			String jsonData = SessionPrefs.preferences.getString("KEY_LOGGED_USER_JSON", null);
			try {
				loggedUserJson = new JSONObject(jsonData);
			} catch (JSONException | NullPointerException e) {
				e.printStackTrace();
			}
		}
		return loggedUserJson;
	}

	/**
	 * Builds the User from the same stored JSON on first use, with the profile picture taken from
	 * SessionPrefs rather than the JSON; with no stored JSON it returns null and retries next
	 * time.
	 */
	public static User getLoggedUser() {

		if (loggedUser == null) {
			String jsonData = SessionPrefs.preferences.getString("KEY_LOGGED_USER_JSON", null);
			if (!TextUtils.isEmpty(jsonData)) {
				loggedUser = new User(JsonParser.parseString(jsonData).getAsJsonObject());
				loggedUser.profilePicture = SessionPrefs.getProfilePicture();
			}
		}
		return loggedUser;
	}

	/**
	 * Forgets the lists and arrays loaded for the signed-in user; the next screen loads them again.
	 */
	public static void reset() {
		settings = null;
		followData = null;
		friendsData = null;
		apartmentTowers = null;
		// These four lists go back to empty lists, their starting values, instead of null.
		blockedUsers = Collections.emptyList();
		followers = Collections.emptyList();
		following = Collections.emptyList();
		suggestedNames = Collections.emptyList();
		feedItems = null;
		pendingItems = null;
		notifications = null;
		messages = null;
		searchResults = null;
	}

	/**
	 * Empties the session's working arrays.
	 */
	public static void clear() {
		// Swaps in fresh empty arrays, leaving the fields that reset handles untouched.
		listeners = new JsonArray();
		counters = new JsonArray();
		tasks = new JsonArray();
		cacheMap = new JsonArray();
	}

	public static String getUserId() {
		return SessionPrefs.getUserId();
	}

	public static boolean isCurrentUser(String userId) {
		return SessionPrefs.isCurrentUserId(userId);
	}
}
