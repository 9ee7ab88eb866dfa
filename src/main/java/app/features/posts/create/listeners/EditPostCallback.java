/*
 * Handles the server reply to editing a post on the admin post screen. A passing status opens
 * PostDetailActivity for the edited post and finishes the editor.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

public class EditPostCallback extends ResponseCallback {
    public final CreateAdminPostActivity activity;

    public EditPostCallback(CreateAdminPostActivity createAdminPostActivity) {
        this.activity = createAdminPostActivity;
    }

    @Override
    public void onSuccess(Object data, Response rawResponse) {
        JsonElement response = (JsonElement) data;
        if (ServiceManager.isStatusPass(response, rawResponse)) {
            Toast.makeText(activity, "Edited Successfully!", Toast.LENGTH_SHORT).show();

            Intent postIntent = new Intent(activity, PostDetailActivity.class);
            // The reply's "post_id" field is read as a string and passed on as the argPostId
            // extra.
            postIntent.putExtra("argPostId", response.getAsJsonObject().getAsJsonPrimitive("post_id").getAsString());

            activity.startActivity(postIntent);
            // Finishing removes the editor from the back stack, so going back leads past it.
            activity.finish();
        } else {
            // A non-passing status shows a toast and, as a network failure does, clears the
            // loading state and refreshes the post button.
            Toast.makeText(activity, activity.getResources().getString(R.string.cannot_post), Toast.LENGTH_SHORT).show();
            activity.headerFragment.setPostLoading(false);
            activity.updatePostButton();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.headerFragment.setPostLoading(false);
        activity.updatePostButton();
    }
}
