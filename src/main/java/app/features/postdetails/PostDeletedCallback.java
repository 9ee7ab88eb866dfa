/*
 * When a delete request's status passes, returns a result to the caller and closes the detail
 * screen, then shows a long "Post deleted" toast.
 */
package app.features.postdetails;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class PostDeletedCallback extends ResponseCallback {

    public final PostDetailActivity activity;

    public PostDeletedCallback(PostDetailActivity postDetailActivity) {
        activity = postDetailActivity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {

        if (ServiceManager.isStatusPass((JsonElement) result, response)) {
            // The caller receives RESULT_OK with the action user_post_deleted, which lets it tell
            // a deletion apart from other results; setResult must come before finish for the
            // result to be delivered.
            Intent intent = new Intent();
            intent.setAction("user_post_deleted");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

            // The application context is used here because the activity has just been finished.
            Toast.makeText(activity.getApplicationContext(), "Post deleted", Toast.LENGTH_LONG).show();
        }
    }
}
