/*
 * Registered as ExoPlayer's controller visibility callback; the stored player view is never read
 * here, so attaching this listener changes no behaviour.
 */
package app.live.listeners2;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Only holds the player view; visibility changes are ignored.
 */
public class ControlVisibilityListener implements PlayerControlView.VisibilityListener {
   public final LivePlayerView playerView;

   public ControlVisibilityListener(LivePlayerView playerView) {
      this.playerView = playerView;
   }

   @Override
   public void onVisibilityChange(int visibility) {
   }
}
