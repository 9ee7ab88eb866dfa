/*
 * Playback listener for the complaints list that opens the single-player screen for a tapped
 * video. It parses the item's video field into a Uri and passes it with the item position and the
 * current playback info. The player starts for a result with request code 100.
 */
package app.comments.ui;

import android.net.Uri;
import android.view.View;

import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;
import com.fenroza.app.features.toro.SinglePlayerActivity;

import app.feed.adapter.PlaybackListener;

import com.google.gson.JsonObject;

import im.ene.toro.media.PlaybackInfo;

import java.util.Objects;

public final class VideoItemClickListener implements PlaybackListener {
    public final MyComplaintsActivity activity;

    @Override
    public final void onPlayback(View view, int position, JsonObject jsonObj,
                                 PlaybackInfo playbackInfo) {
        androidx.fragment.app.FragmentActivity activity = this.activity;
        Objects.requireNonNull(activity);
        activity.startActivityForResult(SinglePlayerActivity.createIntent(activity, position,
                Uri.parse(jsonObj.getAsJsonPrimitive("video").getAsString()), playbackInfo), 100);
    }

    public VideoItemClickListener(MyComplaintsActivity activity) {
        this.activity = activity;
    }
}
