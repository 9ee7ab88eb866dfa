package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.features.posts.details.UsersListActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads a page of the users someone follows, with the same success and failure handling as
 * UserFollowersCallback.
 */
public class FollowingUsersCallback extends ResponseCallback {

    public final UsersListActivity activity;

    public FollowingUsersCallback(UsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        JsonElement body = (JsonElement) result;
        UsersListActivity.handleUsersResponse(activity, body, response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Clearing isLoading lets a new request start after this failure.
        activity.isLoading = false;
        activity.loadingPage.showError();
    }
}
