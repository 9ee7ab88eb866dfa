/*
 * Ties the live player view to MediaTagged; it declares no methods of its own and only stores the
 * view passed in.
 */
package app.live.listeners2;

import app.media.kind.MediaTagged;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;

public final class LivePlayerCallback implements MediaTagged {
   public final LivePlayerView playerView;

   public LivePlayerCallback(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
