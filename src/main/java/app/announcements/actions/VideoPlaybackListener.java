/*
 * Receives playback requests from feed cards and opens the post's video in SinglePlayerActivity.
 * It passes the item position and current playback info, which lets the player continue from the
 * card's state.
 */
package app.announcements.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.listeners.BaseLocationActivity;
import app.feed.adapter.PlaybackListener;
import com.fenroza.app.features.announcements.AnnouncementFeedFragment;
import com.fenroza.app.features.toro.SinglePlayerActivity;

import com.google.gson.JsonObject;
import im.ene.toro.media.PlaybackInfo;

/**
 * Opens the single player for a played video
 */
public final class VideoPlaybackListener implements PlaybackListener {

    public final AnnouncementFeedFragment fragment;

    public VideoPlaybackListener(final AnnouncementFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayback(final View v, final int itemPosition, final JsonObject postJson, final PlaybackInfo playbackInfo) {
        // "video" must be a JSON primitive holding the media address; Uri.parse does not validate
        // it.
        final Uri mediaPath = Uri.parse(postJson.getAsJsonPrimitive("video").getAsString());

        // requireActivity throws IllegalStateException when the fragment is not attached. The host
        // must be a BaseLocationActivity for the cast, and request code 100 tags the returned
        // result.
        final Intent intent = SinglePlayerActivity.createIntent( fragment.requireActivity(), itemPosition, mediaPath, playbackInfo );
        ((BaseLocationActivity) fragment.requireActivity()).startActivityForResult(intent, 100);
    }
}
