/*
 * After the server resets the profile pictures, this callback loads the returned
 * "profile_pictures" array into the edit screen and redraws it. It then clears the pictures and
 * drops the current selection.
 */
package app.account.ui;

import com.fenroza.app.features.account.EditProfilePicActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class ProfilePicResetCallback extends ResponseCallback {
    public final EditProfilePicActivity activity;

    public ProfilePicResetCallback(EditProfilePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement apiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            JsonObject resData = apiResponse.getAsJsonObject();
            activity.profilePics = resData.getAsJsonArray("profile_pictures");
            activity.refreshPicViews();
            EditProfilePicActivity.clearProfilePictures(activity);
            // With the id null, the next ProfilePicUploadCallback redraws the views instead of
            // calling removePhoto.
            activity.selectedPictureId = null;
        }
    }
}
