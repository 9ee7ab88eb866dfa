/*
 * Response callback whose success does nothing and which ignores the activity passed in; failures
 * fall through to the base class.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.posts.details.PostDetailActivity;

import retrofit2.Response;

public class PostDetailNoOpCallback extends ResponseCallback {

    public PostDetailNoOpCallback(PostDetailActivity activity) {
    }

    @Override
    public void handleSuccess(Object result, Response response) {
    }
}
