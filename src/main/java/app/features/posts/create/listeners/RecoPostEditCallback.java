/*
 * Handles the reply to editing a recommendation post. A passing status shows a toast, opens the
 * post's detail screen with its "post_id" and finishes this form; unlike the admin submit, no
 * new-post flag is sent. A failed status or a network failure restores the header and refreshes
 * the post button.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class RecoPostEditCallback extends ResponseCallback {
    public final CreatePostRecoActivity activity;

    public RecoPostEditCallback(CreatePostRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        JsonElement apiresponse = (JsonElement) response;
        if (ServiceManager.isStatusPass(apiresponse, rawResponse)) {
            Toast.makeText(activity, "Edited Successfully!", Toast.LENGTH_SHORT).show();
            Intent postDetailIntent = new Intent(activity, PostDetailActivity.class);
            JsonObject object = apiresponse.getAsJsonObject();
            postDetailIntent.putExtra("argPostId", object.getAsJsonPrimitive("post_id").getAsString());
            activity.startActivity(postDetailIntent);
            // Throws if the activity has no media selection, which stops finish() from running
            // after the detail screen has already started.
            Objects.requireNonNull(activity.mediaSelection);
            activity.finish();
        } else {
            // A failed status, like onFailure, restores the header so the user can submit again.
            Toast.makeText(activity, activity.getResources().getString(R.string.cannot_post), Toast.LENGTH_SHORT).show();
            activity.headerFragment.setPostLoading(false);
            activity.updatePostButton();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The header is restored by setting its text, image and progress views directly instead of
        // through setPostLoading.
        super.onFailure(call, t);
        activity.headerFragment.createPostText.setVisibility(View.VISIBLE);
        activity.headerFragment.createPostImage.setVisibility(View.VISIBLE);
        activity.headerFragment.createPostProgress.setVisibility(View.GONE);
        activity.updatePostButton();
    }
}
