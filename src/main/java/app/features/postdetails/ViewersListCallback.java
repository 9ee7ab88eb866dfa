/*
 * Fills the list of users viewing a post from one page of results. When the response status is
 * "PASS", each entry's "user_obj" becomes a User. Users already in the activity's onlineUsers map
 * are skipped, while new ones go into both the map and the viewer adapter. The page number and
 * total count are then stored on the activity.
 */
package app.features.postdetails;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.details.ListUserViewingPostActivity;
import com.fenroza.app.network.OnlineServiceManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.Interceptor;

import retrofit2.Response;
import app.common.api.ResponseCallback;

public class ViewersListCallback extends ResponseCallback {
    public final ListUserViewingPostActivity activity;

    public ViewersListCallback(ListUserViewingPostActivity listUserViewingPostActivity) {
        this.activity = listUserViewingPostActivity;
    }

    @Override // app.common.api.ResponseCallback
    public void onSuccess(Object o, Response response) {
        JsonElement jsonElement = (JsonElement) o;
        Interceptor interceptor = OnlineServiceManager.interceptor;
        boolean passed = false;
        // Success needs a non-null body whose "status" string equals "PASS"; any other status
        // leaves the screen unchanged.
        if (response.body() != null && "PASS".equals(((JsonElement) response.body()).getAsJsonObject().get("status").getAsString())) {
            passed = true;
        }
        if (passed) {
            JsonObject result = jsonElement.getAsJsonObject();
            JsonArray users = result.getAsJsonArray("users");
            // Holds the page of the most recent passing response.
            this.activity.initialPage = result.get("page").getAsInt();
            for (int i = 0; i < users.size(); i++) {
                User user = new User();
                user.bindJsonData(((JsonObject) users.get(i)).getAsJsonObject("user_obj"));
                // onlineUsers, keyed by user id, keeps duplicates out of the adapter across pages,
                // so an id seen on page 1 and again on page 2 is added once.
                if (!this.activity.onlineUsers.containsKey(user.id)) {
                    this.activity.onlineUsers.put(user.id, user);
                    this.activity.viewerAdapter.users.add(user);
                }
            }
            this.activity.viewerAdapter.notifyDataSetChanged();
            // The "total" element is shown through toString(), so a number appears as written in
            // the JSON, while a string would keep its quotes.
            this.activity.countView.setText(jsonElement.getAsJsonObject().get("total").toString());
        }
    }
}
