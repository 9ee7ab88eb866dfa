/*
 * Receives a page of users for the @mention suggestions in the live meetup chat. It ignores
 * results whose "q" no longer matches the current mention query, ignoring case. Page 1 replaces
 * the suggestion list and later pages are appended. An empty page after the first turns mentions
 * off, and a failed call dismisses the suggestion popup.
 */
package app.meetups.callbacks;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

import java.util.ArrayList;

import app.common.api.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Response;

public class MeetupUsersCallback extends ResponseCallback {

    public final LiveMeetupActivity activity;

    public MeetupUsersCallback(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement responseObj = (JsonElement) result;
        JsonObject responseJson = responseObj.getAsJsonObject();
        JsonArray postArray = responseJson.getAsJsonArray("results");
        String mentionText = responseJson.getAsJsonPrimitive("q").getAsString();
        int pageIndex = responseJson.getAsJsonPrimitive("page").getAsInt();
        ArrayList<User> newUsers = new ArrayList<>(postArray.size());
        Gson gson = activity.getGson();
        // Results for an outdated query are ignored
        if (mentionText.equalsIgnoreCase(activity.mentionQuery.toString())) {
            // An empty page 1 still falls through to the else branch, so setUsers receives an
            // empty list and the suggestions are cleared.
            if (postArray.size() == 0 && pageIndex > 1) {
                activity.isMentionsEnabled = false;
            } else {
                for (int index = 0; index < postArray.size(); index++) {
                    JsonElement userObject = postArray.get(index);
                    // Each result is mapped to a User with the activity's Gson, so that Gson's
                    // settings decide how fields are read.
                    User newUser = gson.fromJson((JsonObject) userObject, User.class);
                    newUsers.add(newUser);
                }
                if (pageIndex == 1) {
                    activity.chatEditText.setUsers(newUsers);
                } else {
                    activity.chatEditText.addSuggestions(newUsers);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Unlike the other callbacks, this does not call super.onFailure; it only closes the
        // popup.
        activity.chatEditText.popupWindow.dismiss();
    }
}
