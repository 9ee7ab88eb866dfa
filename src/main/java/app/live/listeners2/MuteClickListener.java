/*
 * Mutes the player on click and swaps the mute button for the volume-up button.
 */
package app.live.listeners2;

import android.view.View;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;

public final class MuteClickListener implements View.OnClickListener {
   public final LivePlayerView playerView;

   @Override
   public final void onClick(View clicked) {
      LivePlayerView view = this.playerView;
      // The current volume is stored in playbackRate before zeroing so that UnmuteClickListener
      // can restore it.
      view.playbackRate = view.player.getVolume();
      this.playerView.player.setVolume(0.0F);
      // Show volume-up and hide mute.
      this.playerView.exoVolumeUpButton.setVisibility(View.VISIBLE);
      this.playerView.exoMuteButton.setVisibility(View.GONE);
   }

   public MuteClickListener(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
