/*
 * Handles the reply to a refresh of the users list in the same way as the regular list callback.
 * Success goes to UsersListActivity.handleUsersResponse, and failure clears isLoading and shows
 * the loading page's error view.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.posts.details.UsersListActivity;

import retrofit2.Call;
import retrofit2.Response;

public class UsersListRefreshCallback extends ResponseCallback {
    public final UsersListActivity activity;

    public UsersListRefreshCallback(UsersListActivity usersListActivity) {
        this.activity = usersListActivity;
    }

    @Override
    public void onSuccess(Object obj, Response response) {
        com.google.gson.JsonElement baseInfo = (com.google.gson.JsonElement) obj;
        UsersListActivity.handleUsersResponse(this.activity, baseInfo, response);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        this.activity.isLoading = false;
        this.activity.loadingPage.showError();
    }
}
