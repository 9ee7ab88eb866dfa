/*
 * Handles a page of the photo feed for PhotoPreviewActivity. It clears the activity's isLoading
 * flag whatever the outcome and turns the "post" object of each element in the response's "feed"
 * array into a Post with Gson. Those posts are then appended to the activity's userActivities list
 * before its adapter is refreshed.
 */
package app.features.skills;

import app.common.api.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;

import app.model.Post;
import retrofit2.Call;
import retrofit2.Response;

public class PhotoListCallback extends ResponseCallback {

    public final PhotoPreviewActivity activity;

    public PhotoListCallback(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement responseObj = (JsonElement) data;
        // Cleared before the status check so a rejected response still lets the next page be
        // requested.
        activity.isLoading = false;
        if (ServiceManager.isStatusPass(responseObj, response)) {

            JsonArray jsonElements = responseObj.getAsJsonObject().getAsJsonArray("feed");
            if (activity.pageNo == 1 && jsonElements.size() == 0) {
                // An empty first page leaves the list untouched
                return;
            }
            ArrayList<Post> userActivities = new ArrayList<>();
            Gson gson = new Gson();
            for (JsonElement jsonElement : jsonElements) {

                userActivities.add(gson.fromJson(jsonElement.getAsJsonObject().getAsJsonObject("post"), Post.class));

            }

            // The first page creates the list and later pages append to it.
            if (activity.userActivities == null) {
                activity.userActivities = userActivities;
            } else {
                activity.userActivities.addAll(userActivities);
            }

            activity.adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure also clears isLoading so loading can be tried again.
        activity.isLoading = false;
    }
}
