/*
 * Handles the server reply to submitting an admin post. A passing status logs a submit event,
 * opens the new post's detail screen with its "post_id" and the new-post flag, and finishes this
 * form. A failed status shows an error toast, ends the header's loading state and refreshes the
 * post button so the user can try again.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class AdminPostSubmitCallback extends ResponseCallback {
    public final CreateAdminPostActivity activity;

    public AdminPostSubmitCallback(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        JsonElement apiresponse = (JsonElement) response;
        if (ServiceManager.isStatusPass(apiresponse, rawResponse)) {
            FenrozaApp.logAppEvent(activity.getApplicationContext(), "Submit Share");
            Toast.makeText(activity, "Posted successfully!", Toast.LENGTH_SHORT).show();
            Intent postDetailIntent = new Intent(activity, PostDetailActivity.class);
            JsonObject object = apiresponse.getAsJsonObject();
            // The reply must contain "post_id" as a primitive, or this read throws before the
            // detail screen starts.
            postDetailIntent.putExtra("argPostId", object.getAsJsonPrimitive("post_id").getAsString());
            postDetailIntent.putExtra("isNewPost", true);
            activity.startActivity(postDetailIntent);
            // The form finishes after starting the detail screen, so Back leads away from the post
            // instead of returning to the submitted form.
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.cannot_post), Toast.LENGTH_SHORT).show();
            activity.headerFragment.setPostLoading(false);
            activity.updatePostButton();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The network-failure path clears the loading state and refreshes the post button, as a
        // failed status does.
        super.onFailure(call, t);
        activity.headerFragment.setPostLoading(false);
        activity.updatePostButton();
    }
}
