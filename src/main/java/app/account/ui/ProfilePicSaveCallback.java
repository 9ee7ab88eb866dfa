package app.account.ui;

import com.fenroza.app.features.account.EditProfilePicActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Response;

/**
 * On a passing reply, takes the server's picture list and redraws. A failed reply changes nothing
 * and shows nothing.
 */
public class ProfilePicSaveCallback extends ResponseCallback {
    public final EditProfilePicActivity activity;

    public ProfilePicSaveCallback(EditProfilePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object body, Response response) {
        q_2 apiResponse = (q_2) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            s_2 resData = apiResponse.g();
            // Set before refreshPicViews so the redraw sees the new list.
            activity.profilePics = resData.q("profile_pictures");
            activity.refreshPicViews();
            EditProfilePicActivity.clearProfilePictures(activity);
        }
    }
}
