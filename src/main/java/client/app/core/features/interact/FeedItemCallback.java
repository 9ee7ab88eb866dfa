package client.app.core.features.interact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.feed.adapter.PlaybackListener;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.app.features.toro.SinglePlayerActivity;
import com.google.gson.JsonObject;

import im.ene.toro.media.PlaybackInfo;

/**
 * A feed video's full-view button opens the single player at the current position; the player's
 * result (request 100) comes back to the feed tab, which restores the position.
 */
public final class FeedItemCallback implements PlaybackListener {
    public final InteractTabScreen screen;

    public FeedItemCallback(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPlayback(View view, int position, JsonObject post, PlaybackInfo info) {
        Uri mediaUri = Uri.parse(post.getAsJsonPrimitive("video").getAsString());
        Intent intent = SinglePlayerActivity.createIntent(screen.getContext(), position, mediaUri, info);
        screen.hostActivity.startActivityForResult(intent, 100);
    }
}
