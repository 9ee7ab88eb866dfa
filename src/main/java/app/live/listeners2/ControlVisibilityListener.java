package app.live.listeners2;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Only holds the player view and overrides nothing here.
 */
public class ControlVisibilityListener implements PlayerControlView.c_2 {
   public final LivePlayerView playerView;

   public ControlVisibilityListener(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
