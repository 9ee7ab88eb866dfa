/*
 * After the server sets the Facebook photo as the profile picture, this callback shows a toast and
 * swaps in the "profile_pictures" array from the response. It then redraws the screen. Nothing
 * happens when the status check fails.
 */
package app.account.ui;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.EditProfilePicActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class FacebookPicCallback extends ResponseCallback {
    public final EditProfilePicActivity activity;

    public FacebookPicCallback(EditProfilePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement apiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            FenrozaApp.showToast(activity.getApplicationContext(), "Updated Facebook profile pic!");
            JsonObject resData = apiResponse.getAsJsonObject();
            // The new array is stored before refreshPicViews so the redraw reads it.
            // clearProfilePictures runs last, after the views are rebuilt.
            activity.profilePics = resData.getAsJsonArray("profile_pictures");
            activity.refreshPicViews();
            EditProfilePicActivity.clearProfilePictures(activity);
        }
    }
}
