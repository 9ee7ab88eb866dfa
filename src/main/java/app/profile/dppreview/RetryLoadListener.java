/*
 * Retries the profile pictures request when the loading page asks for it. It sends
 * getProfilePictures with the activity's userId and "VIEW_ORDER" and hands the reply to a new
 * ProfilePicturesCallback, so a retry is handled like any other load.
 */
package app.profile.dppreview;

import com.google.gson.JsonElement;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage.LoadingListener;
import com.fenroza.app.features.userprofile.dppreview.ProfilePhotoActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;

public class RetryLoadListener implements LoadingListener {

    public final ProfilePhotoActivity activity;

    public RetryLoadListener(ProfilePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        Call<JsonElement> responseCall = ServiceManager.fenrozaServices.getProfilePictures(activity
                .userId, "VIEW_ORDER");
        responseCall.enqueue(new ProfilePicturesCallback(activity));
    }
}
