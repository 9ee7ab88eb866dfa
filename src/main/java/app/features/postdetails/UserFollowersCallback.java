package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.features.posts.details.UsersListActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads a page of a user's followers into UsersListActivity.
 */
public class UserFollowersCallback extends ResponseCallback {

    public final UsersListActivity activity;

    public UserFollowersCallback(UsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        JsonElement body = (JsonElement) result;
        // Success goes to the same shared handler that FollowingUsersCallback uses.
        UsersListActivity.handleUsersResponse(activity, body, response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Clears the loading flag so a later load can start again, then shows the error state.
        activity.isLoading = false;
        activity.loadingPage.showError();
    }
}
