/*
 * Runnable that returns the live player to video. It resets the dialog's track view to automatic
 * selection, clears the audio-only flag and any manual override, and applies the parameters. It
 * then puts the view and stream toggle in video mode.
 */
package app.live.listeners2;

import app.media.kind.MediaKind;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.popup.ExoTrackSelectionView;

public final class VideoModeSwitcher implements Runnable {
   public final LivePlayerView playerView;
   public final boolean lowBandwidth;

   @Override
   public final void run() {
      LivePlayerView view = this.playerView;
      boolean lowBandwidth = this.lowBandwidth;
      // A manual switch (false) saves "Auto" as the quality; the automatic switch from
      // NetworkQualityTask passes true and leaves the preference as it is.
      if(!lowBandwidth) {
         SessionPrefs.setVideoQuality("Auto");
      }

      ((ExoTrackSelectionView)view.trackSelectionDialog.second).selectAuto(((ExoTrackSelectionView)view.trackSelectionDialog.second).defaultView);
      ((ExoTrackSelectionView)view.trackSelectionDialog.second).audioOnly = false;
      ((ExoTrackSelectionView)view.trackSelectionDialog.second).selectionOverride = null;
      ((ExoTrackSelectionView)view.trackSelectionDialog.second).applyParameters();
      view.setAudioMode(lowBandwidth);
      view.streamSwitch.setStreamMode(MediaKind.VIDEO);
   }

   public VideoModeSwitcher(LivePlayerView playerView, boolean lowBandwidth) {
      this.playerView = playerView;
      this.lowBandwidth = lowBandwidth;
   }
}
