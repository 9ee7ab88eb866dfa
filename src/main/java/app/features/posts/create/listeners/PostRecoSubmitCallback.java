/*
 * Handles the create-post response for the recommendation form. A passing status logs the "Submit
 * Share" event, shows a success toast, opens PostDetailActivity on the new post with isNewPost
 * set, and closes the form. A non-passing status or a transport failure keeps the form open and
 * restores the header's post button so the user can try again.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.CreatePostRecoActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public class PostRecoSubmitCallback extends ResponseCallback {
    public final CreatePostRecoActivity activity;

    public PostRecoSubmitCallback(CreatePostRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) response;
        // A status that does not pass shows a toast, and the form stays open with the header
        // restored.
        if (ServiceManager.isStatusPass(apiResponse, rawResponse)) {
            FenrozaApp.logAppEvent(activity.getApplicationContext(), "Submit Share");
            Toast.makeText(activity, "Posted successfully!", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(activity, PostDetailActivity.class);
            // The new post's id is read as a string from the response's post_id field and passed
            // under the argPostId key.
            i.putExtra("argPostId", apiResponse.getAsJsonObject().getAsJsonPrimitive("post_id").getAsString());
            i.putExtra("isNewPost", true);
            activity.startActivity(i);
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.cannot_post), Toast.LENGTH_SHORT).show();
            // This path resets the header through setPostLoading(false), while onFailure resets
            // the same three header views that CreatePostClickListener changed, one by one.
            activity.headerFragment.setPostLoading(false);
            activity.updatePostButton();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // ResponseCallback's own failure handling runs before the header is restored.
        super.onFailure(call, t);
        activity.headerFragment.createPostText.setVisibility(View.VISIBLE);
        activity.headerFragment.createPostImage.setVisibility(View.VISIBLE);
        activity.headerFragment.createPostProgress.setVisibility(View.GONE);
        activity.updatePostButton();
    }
}
