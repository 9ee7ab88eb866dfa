/*
 * After profile pictures are saved, this callback replaces the edit screen's array with the
 * "profile_pictures" array from a passing response. It then redraws and calls
 * clearProfilePictures. Unlike the reset callback it keeps selectedPictureId, and unlike the
 * upload callback it shows no toast.
 */
package app.account.ui;

import com.fenroza.app.features.account.EditProfilePicActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class ProfilePicSaveCallback extends ResponseCallback {
    public final EditProfilePicActivity activity;

    public ProfilePicSaveCallback(EditProfilePicActivity activity) {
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
        }
    }
}
