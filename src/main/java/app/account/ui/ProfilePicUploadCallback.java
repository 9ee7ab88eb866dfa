package app.account.ui;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.EditProfilePicActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Response;

/**
 * Handles the reply to a new profile picture upload. A reply that does not pass is ignored and
 * shows no message.
 */
public class ProfilePicUploadCallback extends ResponseCallback {
    public final EditProfilePicActivity activity;

    public ProfilePicUploadCallback(EditProfilePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object body, Response response) {
        q_2 apiResponse = (q_2) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            AppUtils.logEvent("Added Profile Picture");
            FenrozaApp.showToast(activity.getApplicationContext(), "Photo uploaded successfully!");
            s_2 resData = apiResponse.g();
            // The server's picture list replaces the local one before any view update below reads
            // it.
            activity.profilePics = resData.q("profile_pictures");
            // While a picture is still selected, removePhoto runs instead of refreshPicViews.
            if (activity.selectedPictureId != null) {
                EditProfilePicActivity.removePhoto(activity, activity.selectedPictureId);
            } else {
                activity.refreshPicViews();
            }

            // Runs on every passing reply, whichever branch ran above.
            EditProfilePicActivity.clearProfilePictures(activity);
        }
    }
}
