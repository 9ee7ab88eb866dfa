/*
 * Completes a photo post deletion from the preview screen. On a passing reply it shows a toast and
 * returns RESULT_OK with the deleted post_id to the caller. It then posts a PostUpdatedEvent on
 * the default EventBus and closes the activity. A failed check leaves the screen open and shows no
 * message.
 */
package app.features.skills;

import android.app.Activity;
import android.content.Intent;

import app.common.api.ResponseCallback;
import app.model2.PostUpdatedEvent;
import com.google.gson.JsonElement;
import org.greenrobot.eventbus.EventBus;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewFragment;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class PhotoDeleteCallback extends ResponseCallback {

    public final PhotoPreviewFragment fragment;
    public final int postId;

    public PhotoDeleteCallback(final PhotoPreviewFragment fragment, final int postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public void onSuccess(Object body, Response response) {

        JsonElement objectApiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(objectApiResponse, response)) {
            FenrozaApp.showToast((PhotoPreviewActivity) fragment.getActivity(), "Post deleted");
            Activity activity = (PhotoPreviewActivity) fragment.getActivity();
            Intent intent = new Intent();
            intent.putExtra("post_id", postId);
            // The result has to be set before finish(), since the caller receives it only when the
            // activity ends.
            activity.setResult(Activity.RESULT_OK, intent);
            EventBus.getDefault().post(new PostUpdatedEvent(null, false));
            ((PhotoPreviewActivity) fragment.getActivity()).finish();
        }
    }
}
