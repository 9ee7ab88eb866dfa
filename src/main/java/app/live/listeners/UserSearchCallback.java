/*
 * Feeds user-search replies into the comment input's mention suggestions. The reply's "q" is
 * compared, ignoring case, with the activity's current mentionQuery, so replies for an older query
 * are dropped. Page 1 replaces the suggestions and later pages append to them. An empty later page
 * clears mentionSearching, and a network failure dismisses the suggestion popup.
 */
package app.live.listeners;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class UserSearchCallback extends ResponseCallback {
    public final ProgramDetailActivity activity;

    public UserSearchCallback(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        final com.google.gson.JsonObject responseObj = ((com.google.gson.JsonElement) body).getAsJsonObject();

        // "results", "q" and "page" must all be present; a missing one leads to a
        // NullPointerException here or below.
        final com.google.gson.JsonArray results = responseObj.getAsJsonArray("results");
        final String query = responseObj.getAsJsonPrimitive("q").getAsString();
        final int page = responseObj.getAsJsonPrimitive("page").getAsInt();

        final ArrayList<User> users = new ArrayList<>(results.size());

        final com.google.gson.Gson gson = UiHelpers.createGson();

        if (query.equalsIgnoreCase(activity.mentionQuery.toString())) {
            // An empty first page is not treated as the end: it reaches setUsers with an empty
            // list.
            if (results.size() == 0 && page > 1) {

                /**
                 * On page > 1 and no results returned, we reached the last page
                 */
                activity.mentionSearching = false;
                return;
            }
            for (int i=0; i<results.size(); i++) {
                final com.google.gson.JsonObject userJson = (com.google.gson.JsonObject) results.get(i);
                // Users are parsed with the Gson from UiHelpers.createGson, not a default one, so
                // its settings apply.
                final User user = gson.fromJson(userJson, User.class);
                users.add(user);
            }
            if (page == 1) {
                activity.commentInput.setUsers(users);
            } else {
                activity.commentInput.addSuggestions(users);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.commentInput.popupWindow.dismiss();
    }
}
