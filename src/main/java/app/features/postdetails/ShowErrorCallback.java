/*
 * Callback for post detail requests whose success needs no handling and whose failure shows a
 * generic error toast.
 */
package app.features.postdetails;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;
import app.common.api.ResponseCallback;

public class ShowErrorCallback extends ResponseCallback {
    public final PostDetailActivity activity;

    public ShowErrorCallback(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override // app.common.api.ResponseCallback
    public void onSuccess(Object o, Response response) {
        // The body is cast to JsonElement and then dropped.
        JsonElement jsonElement = (JsonElement) o;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The toast uses the application context rather than the activity, with the error_occured
        // string resource.
        FenrozaApp.showToastResId(this.activity.getApplicationContext(), R.string.error_occured);
    }
}
