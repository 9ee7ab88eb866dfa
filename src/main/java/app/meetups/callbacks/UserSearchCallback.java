/*
 * Applies a page of user search results to the comment input's mention suggestions on the meetup
 * details screen.
 */
package app.meetups.callbacks;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;

import java.util.ArrayList;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import retrofit2.Call;
import retrofit2.Response;

public class UserSearchCallback extends ResponseCallback {

    public final MeetupDetailsActivity activity;

    public UserSearchCallback(MeetupDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object result, Response response) {
        com.google.gson.JsonObject json = ((com.google.gson.JsonElement) result).getAsJsonObject();
        com.google.gson.JsonArray users = json.getAsJsonArray("results");
        String query = json.getAsJsonPrimitive("q").getAsString();
        int page = json.getAsJsonPrimitive("page").getAsInt();

        ArrayList<User> parsedUsers = new ArrayList<>(users.size());
        com.google.gson.Gson gson = UiHelpers.createGson();
        // Results are used only when their query equals the current draft text, ignoring case, so
        // replies to older queries are dropped.
        if (query.equalsIgnoreCase(activity.draftText.toString())) {
            // An empty page after the first sets commentingEnabled to false; an empty first page
            // still calls setUsers with an empty list.
            if(users.size() == 0 && page > 1) {
                activity.commentingEnabled = false;
            } else {
                for (int i = 0; i < users.size(); i++) {
                    parsedUsers.add(gson.fromJson((com.google.gson.JsonObject) users.get(i), User.class));
                }
                // Page 1 replaces the suggestion list, while later pages add to it.
                if (page == 1)
                    activity.commentEditText.setUsers(parsedUsers);
                else
                    activity.commentEditText.addSuggestions(parsedUsers);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // A failed search closes the suggestion popup.
        activity.commentEditText.popupWindow.dismiss();
    }
}
