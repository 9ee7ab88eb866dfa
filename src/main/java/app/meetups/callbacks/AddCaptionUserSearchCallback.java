/*
 * Handles user-search results for mention suggestions on the caption screen. Each response carries
 * its own query string and page number, and its results are used only if that query still equals
 * the activity's current mentionQuery, ignoring case. Page 1 replaces the editor's suggestion
 * list, later pages append to it, and an empty later page turns further mention paging off.
 */
package app.meetups.callbacks;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.AddCaptionActivity;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AddCaptionUserSearchCallback extends ResponseCallback {

    public final AddCaptionActivity activity;

    public AddCaptionUserSearchCallback(AddCaptionActivity activity) {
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
        // Gson is created lazily and cached on the activity, where the send handler shares it.
        if(this.activity.lifecycleHelper == null) {
            this.activity.lifecycleHelper = UiHelpers.createGson();
        }
        com.google.gson.Gson gson = this.activity.lifecycleHelper;

        // Discard responses that don't match the latest query string.
        // If it does, update suggestion list in adapter
        if (query.equalsIgnoreCase(this.activity.mentionQuery.toString())) {
            // An empty page past the first means the results have run out, so mentionsEnabled is
            // cleared. An empty page 1 falls through instead and sets an empty user list.
            if (usersJson.size() == 0 && page > 1) {
                this.activity.mentionsEnabled = false;
            } else {
                for (int i = 0; i < usersJson.size(); i++) {
                    com.google.gson.JsonObject userJson = (com.google.gson.JsonObject) usersJson.get(i);
                    users.add(gson.fromJson(userJson, User.class));
                }

                if (page == 1)
                    this.activity.messageEdit.setUsers(users);
                else {
                    this.activity.messageEdit.addSuggestions(users);
                }
            }
        }

    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Any failed search closes the message editor's suggestion popup.
        this.activity.messageEdit.popupWindow.dismiss();
    }
}
