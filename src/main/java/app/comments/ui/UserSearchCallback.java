/*
 * Handles a user-search reply for the mention suggestions in the comment input. Results are used
 * only when the reply's q matches pendingText, ignoring case. Page 1 replaces the suggestion list,
 * and later pages add to it.
 */
package app.comments.ui;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class UserSearchCallback extends ResponseCallback<JsonElement> {

    public final ComplaintDetailActivity activity;

    public UserSearchCallback(final ComplaintDetailActivity complaintDetailActivity) {
        this.activity = complaintDetailActivity;
    }

    @Override
    public void handleSuccess(JsonElement responseBody, Response<?> response) {
        JsonObject jsonObject = responseBody.getAsJsonObject();
        JsonArray jsonArray = jsonObject.getAsJsonArray("results");
        // q and page come back in the reply, which lets a reply for older typed text be told apart
        // from the current one.
        String q = jsonObject.getAsJsonPrimitive("q").getAsString();
        int page = jsonObject.getAsJsonPrimitive("page").getAsInt();
        ArrayList<User> users = new ArrayList<>(jsonArray.size());
        Gson gson = UiHelpers.createGson();
        // Ignore results for a query that no longer matches the typed text
        if(q.equalsIgnoreCase(activity.pendingText.toString())) {
            // An empty page after the first turns mentionsEnabled off. An empty page 1 still
            // reaches setUsers with an empty list.
            if(jsonArray.size() == 0 && page > 1) {
                activity.mentionsEnabled = false;
            } else {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject userJson = (JsonObject) jsonArray.get(i);
                    User user  = gson.fromJson(userJson, User.class);
                    users.add(user);
                }
                if(page == 1) {
                    activity.commentInput.setUsers(users);
                } else {
                    activity.commentInput.addSuggestions(users);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        // A failed call closes the suggestion popup.
        activity.commentInput.popupWindow.dismiss();
    }
}
