/*
 * Starts the full-screen player for a video in the content moderation list. It reads the "video"
 * string from the item's data as a Uri and passes the row position and current PlaybackInfo to
 * SinglePlayerActivity.
 */
package app.admincontrol.fragments.callbacks;

import android.net.Uri;
import android.view.View;

import app.feed.adapter.PlaybackListener;

import com.fenroza.app.features.admincontrol.fragments.ContentModerationFragment;
import com.fenroza.app.features.toro.SinglePlayerActivity;

import im.ene.toro.media.PlaybackInfo;

public final class VideoPlaybackListener implements PlaybackListener {
    public final ContentModerationFragment fragment;

    public VideoPlaybackListener(ContentModerationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlayback(View view, int position, com.google.gson.JsonObject data, PlaybackInfo playbackInfo) {
        String videoPath = data.getAsJsonPrimitive("video").getAsString();
        // The activity is started for a result, so its reply comes back to this fragment under
        // request code 100.
        fragment.startActivityForResult(SinglePlayerActivity.createIntent(fragment.requireActivity(), position, Uri.parse(videoPath), playbackInfo), 100);
    }
}
