/*
 * Handles the result of uploading a profile photo on the edit screen. A passing response logs an
 * event, shows a toast and stores the returned "profile_pictures" array. The selection state then
 * decides how the screen is updated, and clearProfilePictures runs last.
 */
package app.account.ui;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.EditProfilePicActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class ProfilePicUploadCallback extends ResponseCallback {
    public final EditProfilePicActivity activity;

    public ProfilePicUploadCallback(EditProfilePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement apiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            AppUtils.logEvent("Added Profile Picture");
            FenrozaApp.showToast(activity.getApplicationContext(), "Photo uploaded successfully!");
            JsonObject resData = apiResponse.getAsJsonObject();
            // Stored first, so both branches below work from the new array.
            activity.profilePics = resData.getAsJsonArray("profile_pictures");
            // With a selected picture, its id goes to removePhoto instead of a direct
            // refreshPicViews call. With no selection, the views are redrawn.
            if (activity.selectedPictureId != null) {
                EditProfilePicActivity.removePhoto(activity, activity.selectedPictureId);
            } else {
                activity.refreshPicViews();
            }

            EditProfilePicActivity.clearProfilePictures(activity);
        }
    }
}
