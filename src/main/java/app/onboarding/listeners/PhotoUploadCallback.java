/*
 * Handles the response to a profile photo upload on the onboarding picture screen. A passing
 * response replaces the activity's picture list, switches the loader and circle views, rewrites
 * the stored profile picture from the default entry and marks the step as having a picture. A
 * network failure hides the loader and shows a toast.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.onboarding.GetOnboardingPictureActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PhotoUploadCallback extends ResponseCallback {
    public final GetOnboardingPictureActivity activity;

    public PhotoUploadCallback(GetOnboardingPictureActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(Object result, Response r) {
        JsonElement data = (JsonElement) result;
        // A response that fails this check leaves the screen and the stored values untouched.
        if (ServiceManager.isStatusPass(data, r)) {
            FenrozaApp.showToast(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.photo_uploaded_successfully));
            final JsonObject response = data.getAsJsonObject();
            // If "profile_pictures" is absent, imagePicker becomes null and the stored values
            // below are not touched.
            this.activity.imagePicker = response.getAsJsonArray("profile_pictures");
            this.activity.loaderView.setVisibility(View.GONE);
            this.activity.greyCircle.setVisibility(View.GONE);
            this.activity.pinkCircle.setVisibility(View.VISIBLE);
            if (activity.imagePicker != null) {
                // The stored picture is cleared and committed first, so if no entry is marked
                // default it stays empty.
                SessionPrefs.editor.putString("profile_picture", "");
                SessionPrefs.editor.putString("KEY_PROFILE_PICTURE_LOCAL_PATH", "");
                SessionPrefs.editor.putBoolean("KEY_IS_PROFILE_PIC_AVAILABLE", true);
                SessionPrefs.editor.commit();
                // The default picture becomes the stored profile picture
                for (int i = 0; i < activity.imagePicker.size(); i++) {
                    final JsonObject jsonObj = (JsonObject) activity.imagePicker.get(i);
                    if (jsonObj.getAsJsonPrimitive("is_default").getAsBoolean()) {
                        String imageUrl = jsonObj.getAsJsonPrimitive("profile_picture").getAsString();
                        SessionPrefs.editor.putString("profile_picture", imageUrl).commit();
                        AppUtils.loadImageSimple((ImageView) activity.findViewById(R.id.profile_pic), imageUrl);
                        SessionPrefs.cacheProfilePicture(imageUrl);
                    }
                }
            }
            // Set even when the list was missing; the next button state is then recomputed.
            this.activity.hasProfilePicture = true;
            this.activity.updateNextButtonState();
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Logs an event and hides the loader but leaves the circle views as they were.
        AppUtils.logEvent("Photo_Upload_Fail");
        this.activity.loaderView.setVisibility(View.GONE);
        FenrozaApp.showToast(this.activity.getApplicationContext(), "Photo upload failed");
    }
}
