/*
 * On a successful pin-to-top request, marks the post detail screen's post as pinned, refreshes its
 * pin menu and confirms with a short toast.
 */
package app.features.postdetails;

import android.widget.Toast;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class PinToTopCallback extends ResponseCallback {
    public final PostDetailActivity activity;

    public PinToTopCallback(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override // app.common.api.ResponseCallback
    public void onSuccess(Object o, Response response) {
        JsonElement jsonElement = (JsonElement) o;
        // The flag is set before updateTopPostMenu runs. The response body is not checked, so any
        // success response pins the post on screen.
        this.activity.isTopPost = true;
        PostDetailActivity.updateTopPostMenu(this.activity);
        Toast.makeText(this.activity, R.string.pinned_to_top_toast, Toast.LENGTH_SHORT).show();
    }
}
