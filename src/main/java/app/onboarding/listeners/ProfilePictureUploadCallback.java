/*
 * Handles the reply to the profile picture upload on the onboarding screen. On success it keeps
 * the returned profile_pictures array on the activity and resets the cached picture entries in
 * SessionPrefs. Then, for each entry flagged is_default, it saves the URL, loads it into the
 * profile_pic image view and caches it. A failed upload only logs an event.
 */
package app.onboarding.listeners;

import android.widget.ImageView;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.onboarding.SinglePageOnBoardingActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback for the upload of the user's picture to the backend
 */
public class ProfilePictureUploadCallback extends ResponseCallback {

    public final SinglePageOnBoardingActivity activity;

    public ProfilePictureUploadCallback(SinglePageOnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        AppUtils.logEvent("Photo_Upload_Fail");
    }

    @Override
    public void onSuccess(Object responseObj, Response response) {

        final JsonElement apiResponse = (JsonElement) responseObj;

        // A failed status leaves preferences and the view unchanged.
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            final JsonObject data = apiResponse.getAsJsonObject();
            activity.eventHelper = data.getAsJsonArray("profile_pictures");
            if (activity.eventHelper != null) {
                // The stored entries are cleared and committed before the loop. If no entry is
                // default, the stored URL stays empty while the availability flag is already true.
                SessionPrefs.editor.putString("profile_picture", "");
                SessionPrefs.editor.putString("KEY_PROFILE_PICTURE_LOCAL_PATH", "");
                SessionPrefs.editor.putBoolean("KEY_IS_PROFILE_PIC_AVAILABLE", true);
                SessionPrefs.editor.commit();

                for (int i = 0; i < activity.eventHelper.size(); i++) {
                    final JsonObject picAttributeObj = (JsonObject) activity.eventHelper.get(i);
                    // Each entry needs an is_default boolean. When several entries are default,
                    // each is applied in turn, and the last one is what stays stored and shown.
                    if (picAttributeObj.getAsJsonPrimitive("is_default").getAsBoolean()) {
                        String url = picAttributeObj.getAsJsonPrimitive("profile_picture").getAsString();
                        SessionPrefs.editor.putString("profile_picture", url).commit();
                        final ImageView profilePic = (ImageView) activity.findViewById(R.id.profile_pic);
                        AppUtils.loadImageSimple(profilePic, url);
                        SessionPrefs.cacheProfilePicture(url);
                    }
                }
            }
        }
    }
}
