/*
 * Feeds mention suggestions to the reco description field from the server's user search replies. A
 * reply is used only while its query equals the activity's current mention query, ignoring case.
 * Page 1 replaces the suggestions and later pages add to them, and a failed call closes the
 * suggestion popup.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

import java.util.ArrayList;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Response;

public class RecoUserSearchCallback extends ResponseCallback {
    public final CreatePostRecoActivity activity;

    public RecoUserSearchCallback(CreatePostRecoActivity createPostRecoActivity) {
        this.activity=createPostRecoActivity;
    }

    @Override
    public void onSuccess(Object apiResponse, Response response) {
        JsonElement resp = (JsonElement) apiResponse;
        JsonObject res = resp.getAsJsonObject();
        JsonArray array = res.getAsJsonArray("results");
        String query = res.getAsJsonPrimitive("q").getAsString();
        int page = res.getAsJsonPrimitive("page").getAsInt();

        ArrayList<User> searchedUsers = new ArrayList<>(array.size());
        // One Gson instance is created lazily in sessionHelper and kept for later replies.
        if (activity.sessionHelper == null) {
            activity.sessionHelper = UiHelpers.createGson();
        }
        // This drops a reply that arrives after the user typed on, e.g. results for "an" once
        // mentionQuery reads "ann".
        if (query.equalsIgnoreCase(activity.mentionQuery.toString())) {
            // An empty page beyond the first means there is nothing more to load, so
            // mentionsEnabled goes false and no suggestions change.
            if (array.size() == 0 && page > 1) {
                activity.mentionsEnabled = false;
            } else {
                for (int i = 0; i < array.size(); i++) {
                    JsonObject element = (JsonObject) array.get(i);
                    searchedUsers.add(activity.sessionHelper.fromJson(element, User.class));
                }

                if (page == 1) {
                    activity.descriptionEditText.setUsers(searchedUsers);
                } else {
                    activity.descriptionEditText.addSuggestions(searchedUsers);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        activity.descriptionEditText.popupWindow.dismiss();
    }
}
