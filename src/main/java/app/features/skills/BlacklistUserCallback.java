/*
 * Handles the server reply to a blacklist request for the activity's user. On a passing status it
 * shows a success toast with the user's first name, logs an analytics event and closes the screen.
 * On a transport failure it shows a failure toast and closes the screen only when the device has
 * no network.
 */
package app.features.skills;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.BlackListUserActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class BlacklistUserCallback extends ResponseCallback {

    public final BlackListUserActivity activity;

    public BlacklistUserCallback(BlackListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        JsonElement apiResponse = (JsonElement) response;

        // On a non-passing status this method shows nothing and leaves the screen open.
        if (ServiceManager.isStatusPass(apiResponse, rawResponse)) {
            FenrozaApp.showToast(activity, activity.getResources().getString(R.string.success_blacklist) + " " + activity.firstName + "!");
            AppUtils.logEvent("Blacklist User");
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);

        if (!ServiceManager.isNetworkConnected(activity.getApplicationContext())) {
            FenrozaApp.showToastResId(activity, R.string.toast_blacklist_failure);
            activity.finish();
        }
    }
}
