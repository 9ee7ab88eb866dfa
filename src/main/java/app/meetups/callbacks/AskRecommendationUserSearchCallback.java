/*
 * Handles user-search results for mention suggestions on the recommendation request screen. It
 * works like the caption screen's handler, but it uses the activity's gson field and the post
 * editor. A response is used only when its q equals the current mentionQuery, ignoring case. Page
 * 1 replaces the suggestions, later pages append to them, and an empty later page turns further
 * mention paging off.
 */
package app.meetups.callbacks;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.AskRecomendationActivity;

import app.common.api.ResponseCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AskRecommendationUserSearchCallback extends ResponseCallback {

    public final AskRecomendationActivity activity;

    public AskRecommendationUserSearchCallback(AskRecomendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response retrofitResponse) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) response;
        com.google.gson.JsonObject responseJson = apiResponse.getAsJsonObject();
        com.google.gson.JsonArray usersJson = responseJson.getAsJsonArray("results");
        String query = responseJson.getAsJsonPrimitive("q").getAsString();
        int page = responseJson.getAsJsonPrimitive("page").getAsInt();

        ArrayList<User> users = new ArrayList<>(usersJson.size());

        // Discard responses that don't match the latest query string.
        // If it does, update suggestion list in adapter
        if (query.equalsIgnoreCase(activity.mentionQuery.toString())) {
            // Example: query "an" on page 3 with no results sets mentionsEnabled to false, while
            // page 1 with no results clears the list through setUsers.
            if (usersJson.size() == 0 && page > 1) {
                activity.mentionsEnabled = false;
            } else {
                for (int i = 0; i < usersJson.size(); i++) {
                    com.google.gson.JsonObject userJson = (com.google.gson.JsonObject) usersJson.get(i);
                    // activity.gson must already be set, because, unlike the caption screen,
                    // nothing here creates it.
                    users.add(activity.gson.fromJson(userJson, User.class));
                }

                if (page == 1)
                    activity.postEditText.setUsers(users);
                else
                    activity.postEditText.addSuggestions(users);
            }
        }

    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        this.activity.postEditText.popupWindow.dismiss();
    }
}
