package app.account.ui;

import com.fenroza.app.features.account.EditProfilePicActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Response;

/**
 * After a successful reset, reloads the pictures and clears the selection. A failure leaves
 * everything as it was.
 */
public class ProfilePicResetCallback extends ResponseCallback {
    public final EditProfilePicActivity activity;

    public ProfilePicResetCallback(EditProfilePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object body, Response response) {
        q_2 apiResponse = (q_2) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            s_2 resData = apiResponse.g();
            activity.profilePics = resData.q("profile_pictures");
            activity.refreshPicViews();
            EditProfilePicActivity.clearProfilePictures(activity);
            // Cleared last, so a later upload callback redraws instead of calling removePhoto.
            activity.selectedPictureId = null;
        }
    }
}
