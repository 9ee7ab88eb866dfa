/*
 * Receives the result of uploading a meetup photo for CreateMeetupActivity. Each outcome clears
 * isUploadingImage before calling updateSubmitButtons, so the buttons are refreshed with the
 * upload already marked finished. Only an accepted reply also stores the returned "image_url" in
 * postImage, and each outcome shows its own toast.
 */
package app.meetups.callbacks;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import app.ui.util.UiHelpers;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class CreateMeetupImageCallback extends ResponseCallback<JsonElement> {

    public final CreateMeetupActivity activity;

    public CreateMeetupImageCallback(CreateMeetupActivity createMeetupActivity) {
        this.activity = createMeetupActivity;
    }

    @Override
    public void onSuccess(JsonElement response, Response raw) {

        if (ServiceManager.isStatusPass(response, raw)) {
            activity.isUploadingImage = false;
            activity.postImage = response.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
            FenrozaApp.showToast(this.activity, "Photo Uploaded Successfully");
            activity.updateSubmitButtons();
        } else {
            activity.isUploadingImage = false;
            FenrozaApp.showToastResId(this.activity, R.string.photo_upload_error_msg);
            activity.updateSubmitButtons();
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        activity.isUploadingImage = false;
        // The toast text is the literal "failed + " followed by the throwable's message.
        FenrozaApp.showToast(this.activity, UiHelpers.createBuilder("failed + ").append(t.getMessage()).toString());
        activity.updateSubmitButtons();
    }
}
