/*
 * Completes a video post deletion. On a passing reply it shows a toast and sets a RESULT_OK result
 * when a player exists. It then posts a VideoPostEvent with an empty URI on the default EventBus
 * and finishes the player activity. A failed check leaves the screen open.
 */
package app.toro.delete;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.common.api.ResponseCallback;
import app.model2.VideoPostEvent;
import app.model.Post;
import com.google.gson.JsonElement;
import im.ene.toro.exoplayer.PlayableImpl;
import org.greenrobot.eventbus.EventBus;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.toro.SinglePlayerActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class DeletePostCallback extends ResponseCallback {
    public final SinglePlayerActivity activity;
    public final int postId;

    public DeletePostCallback(SinglePlayerActivity activity, final int postId) {
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public void onSuccess(Object response, Response response2) {
        JsonElement objectApiResponse = (JsonElement) response;
        if (ServiceManager.isStatusPass(objectApiResponse, response2)) {
            // The toast uses the application context, so it can outlive the activity that finishes
            // below.
            FenrozaApp.showToast(activity.getApplicationContext(), "Post deleted");
            // With no player, no result is set, so the caller receives the default
            // RESULT_CANCELED. Otherwise the player is cast to PlayableImpl to read its playback
            // info.
            if (activity.player != null) {
                Intent intent = new Intent();
                intent.putExtra("toro:demo:player:result:order", activity.playerOrder);
                intent.putExtra("toro:demo:player:result:playback", ((PlayableImpl) activity.player).getPlaybackInfo());
                intent.putExtra("post_id", postId);
                activity.setResult(Activity.RESULT_OK, intent);
            }
            new Post();
            EventBus.getDefault().post(new VideoPostEvent(Uri.EMPTY, null, false));
            activity.finish();
        }
    }
}
