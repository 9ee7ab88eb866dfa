/*
 * Restores the volume that MuteClickListener saved in the view's playbackRate field, then shows
 * the mute button again. Without an earlier mute, playbackRate holds whatever value the view
 * already had.
 */
package app.live.listeners2;

import android.view.View;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;

public final class UnmuteClickListener implements View.OnClickListener {
   public final LivePlayerView playerView;

   @Override
   public final void onClick(View clicked) {
      LivePlayerView view = this.playerView;
      view.player.setVolume(view.playbackRate);
      this.playerView.exoVolumeUpButton.setVisibility(View.GONE);
      this.playerView.exoMuteButton.setVisibility(View.VISIBLE);
   }

   public UnmuteClickListener(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
