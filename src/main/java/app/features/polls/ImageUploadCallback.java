/*
 * Receives the result of a background image upload for the poll being created and updates
 * CreatePollsActivity to match. Every outcome clears isImageUploading and calls updatePostButton.
 * Only a passing status keeps the image, by saving its server URL.
 */
package app.features.polls;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.polls.CreatePollsActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ImageUploadCallback extends ResponseCallback {

    public final CreatePollsActivity activity;

    public ImageUploadCallback(CreatePollsActivity activity) {
        this.activity = activity;
    }

    /**
     * On a passing status, stores "image_url" as backgroundImageUrl and clears the uploading flag.
     * On a failed status, clears the flag, shows a message and removes the chosen background.
     */
    @Override
    public void onSuccess(Object o, final Response serverResponse) {
        final com.google.gson.JsonElement response = (com.google.gson.JsonElement) o;
        if (ServiceManager.isStatusPass(response, serverResponse)) {
            AppUtils.logEvent("Added Image");
            activity.isImageUploading = false;
            // Assumes a passing response carries a string "image_url" field. If the field is
            // missing, this line throws before the toast is shown.
            activity.backgroundImageUrl = response.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
            FenrozaApp.showToast(activity, "Photo Uploaded Successfully");
            activity.updatePostButton();
        } else {
            activity.isImageUploading = false;
            FenrozaApp.showToast(activity, "Photo upload failed");
            activity.updatePostButton();
            activity.setBackground(null);
        }
    }

    @Override
    public void onFailure(final Call call, final Throwable e) {
        activity.isImageUploading = false;
        // A transport error shows a toast such as "failed + timeout", built from the exception
        // message, and drops the chosen background.
        String builder = "failed + " +
                e.getMessage();
        FenrozaApp.showToast(activity, builder);
        activity.updatePostButton();
        activity.setBackground(null);
    }

}
