/*
 * Playback callback for the user account tab. The item's "video" string is parsed into a URI, and
 * SinglePlayerActivity is opened for a result with the clicked position and current PlaybackInfo,
 * in the same way as PhotoPlaybackListener.
 */
package app.chat.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.toro.SinglePlayerActivity;

import app.common.listeners.BaseLocationActivity;
import app.feed.adapter.PlaybackListener;
import im.ene.toro.media.PlaybackInfo;

public final class UserPhotoClickListener implements PlaybackListener {
    public final UserAccountTabScreen screen;

    public UserPhotoClickListener(UserAccountTabScreen userAccountTabScreen) {
        this.screen = userAccountTabScreen;
    }

    @Override
    public final void onPlayback(View view, int position, com.google.gson.JsonObject jsonObject, PlaybackInfo playbackInfo) {
        UserAccountTabScreen userAccountTabScreen = this.screen;
        // A JSON item without a "video" key makes this chain throw before any activity starts. The
        // clicked view is not used.
        Uri videoUri = Uri.parse(jsonObject.getAsJsonPrimitive("video").getAsString());
        // The position and playbackInfo are passed on. The context must be a BaseLocationActivity,
        // and the result returns with request code 100.
        Intent intent = SinglePlayerActivity.createIntent(userAccountTabScreen.getContext(), position, videoUri, playbackInfo);
        ((BaseLocationActivity) userAccountTabScreen.getContext()).startActivityForResult(intent, 100);
    }
}
