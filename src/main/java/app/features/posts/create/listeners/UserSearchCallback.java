/*
 * Fills the mention suggestions of the admin post editor from a user search response. It reads the
 * results array, the query q and the page number, and acts only when q matches the current
 * mentionSequence, ignoring case. Page 1 replaces the suggestions, later pages append to them, and
 * an empty later page turns mention search off. A failed request dismisses the suggestion popup.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

import java.util.ArrayList;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import retrofit2.Call;
import retrofit2.Response;

public class UserSearchCallback extends ResponseCallback {

    public final CreateAdminPostActivity activity;

    public UserSearchCallback(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        com.google.gson.JsonObject resultObject = ((com.google.gson.JsonElement) response).getAsJsonObject();
        com.google.gson.JsonArray result = resultObject.getAsJsonArray("results");
        String q = resultObject.getAsJsonPrimitive("q").getAsString();
        int currentPage = resultObject.getAsJsonPrimitive("page").getAsInt();
        ArrayList<User> users = new ArrayList<>(result.size());
        // The Gson instance is created on first use and kept on the activity for later responses.
        if (activity.gson == null) {
            activity.gson = UiHelpers.createGson();
        }

        // Only apply results that still match the current mention query
        if (q.equalsIgnoreCase(activity.mentionSequence.toString())) {
            // An empty page 1 still reaches setUsers with an empty list, clearing old suggestions;
            // only an empty page 2 or later disables search, so page 3 with 0 results sets
            // mentionSearchEnabled to false.
            if (result.size() == 0 && currentPage > 1) {
                activity.mentionSearchEnabled = false;
            } else {
                for (int i = 0; i < result.size(); i++) {
                    com.google.gson.JsonObject o = (com.google.gson.JsonObject) result.get(i);
                    User user = activity.gson.fromJson(o, User.class);
                    users.add(user);
                }
                if (currentPage == 1) {
                    activity.postEditText.setUsers(users);
                } else {
                    activity.postEditText.addSuggestions(users);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.postEditText.popupWindow.dismiss();
    }
}
