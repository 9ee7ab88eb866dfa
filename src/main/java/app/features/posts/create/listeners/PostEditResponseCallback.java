/*
 * Handles the server reply to editing a complaint post. On a passing status it shows a toast,
 * opens the detail screen for the returned post_id and finishes this activity, so Back does not
 * return to the editor. A rejection shows the cannot_post message. A network failure runs the base
 * handling, then brings back the header's post text and image, hides its progress spinner and
 * refreshes the submit button.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

public class PostEditResponseCallback extends ResponseCallback {

    public final CreateComplaintsActivity activity;

    public PostEditResponseCallback(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resp, Response response) {
        JsonElement apiResponse = (JsonElement) resp;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            Toast.makeText(activity, "Edited Successfully!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, PostDetailActivity.class);
            // The reply must be a JSON object with a primitive post_id; otherwise this line throws
            // and the detail screen is not opened.
            intent.putExtra("argPostId", apiResponse.getAsJsonObject().getAsJsonPrimitive("post_id").getAsString());
            activity.startActivity(intent);
            // finish() runs after startActivity, so the detail screen replaces the editor in the
            // back stack.
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.cannot_post), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The base failure handling runs first, then the header is restored so the user can try
        // again.
        super.onFailure(call, t);
        activity.headerFragment.createPostText.setVisibility(View.VISIBLE);
        activity.headerFragment.createPostImage.setVisibility(View.VISIBLE);
        activity.headerFragment.createPostProgress.setVisibility(View.GONE);
        activity.updateSubmitButton();
    }
}
