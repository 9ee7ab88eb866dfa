/*
 * Turns the server's reply to a mention user search in the complaint description into suggestions.
 * Each reply carries its query, page and results. A reply is used only while its query still
 * matches the activity's pending mention query; page 1 replaces the suggestion list and later
 * pages append to it. A failed call dismisses the suggestion popup.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

import java.util.ArrayList;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Response;

public class ComplaintsUserSearchCallback extends ResponseCallback {
    public final CreateComplaintsActivity activity;

    public ComplaintsUserSearchCallback(CreateComplaintsActivity createComplaintsActivity) {
        this.activity=createComplaintsActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        activity.descriptionEditText.popupWindow.dismiss();
    }

    @Override
    public void onSuccess(Object apiResponse, Response response) {
        JsonElement resp = (JsonElement) apiResponse;
        JsonObject res = resp.getAsJsonObject();
        JsonArray array = res.getAsJsonArray("results");
        String query = res.getAsJsonPrimitive("q").getAsString();
        int page = res.getAsJsonPrimitive("page").getAsInt();

        ArrayList<User> searchedUsers = new ArrayList<>(array.size());
        if (activity.resultHolder == null) {
            activity.resultHolder = UiHelpers.createGson();
        }
        // The case-insensitive check drops late replies, e.g. a reply for "jo" once the pending
        // query is "joh".
        if (query.equalsIgnoreCase(activity.pendingMentionQuery.toString())) {
            // An empty page past the first means the results ran out, so mentions are switched
            // off; an empty page 1 still reaches setUsers.
            if (array.size() == 0 && page > 1) {
                activity.mentionEnabled = false;
            } else {
                for (int i = 0; i < array.size(); i++) {
                    JsonObject element = (JsonObject) array.get(i);
                    searchedUsers.add(activity.resultHolder.fromJson(element, User.class));
                }

                if (page == 1) {
                    activity.descriptionEditText.setUsers(searchedUsers);
                } else {
                    activity.descriptionEditText.addSuggestions(searchedUsers);
                }
            }
        }
    }
}
