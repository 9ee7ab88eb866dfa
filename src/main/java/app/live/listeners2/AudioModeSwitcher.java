/*
 * Runnable that switches the live player to audio only. Either it shows a low-bandwidth message or
 * it saves "Audio" as the chosen quality. If the track-selection dialog exists, it then selects
 * audio-only tracks, applies them, and puts the view and stream toggle in audio mode.
 */
package app.live.listeners2;

import app.media.kind.MediaKind;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.popup.ExoTrackSelectionView;
import com.fenroza.moschool.R;

public final class AudioModeSwitcher implements Runnable {
   public final LivePlayerView playerView;
   public final boolean lowBandwidth;

   @Override
   public final void run() {
      LivePlayerView view = this.playerView;
      boolean lowBandwidth = this.lowBandwidth;
      // True marks an automatic switch, such as the one from NetworkQualityTask, so the saved
      // quality preference is left untouched.
      if(lowBandwidth) {
         view.exoAudioMsg.setText(R.string.low_innternet_audio_msg);
      } else {
         SessionPrefs.setVideoQuality("Audio");
      }

      // Without the dialog, only the message or preference update above takes effect.
      if(view.trackSelectionDialog != null) {
         ((ExoTrackSelectionView)view.trackSelectionDialog.second).selectAudioOnly();
         ((ExoTrackSelectionView)view.trackSelectionDialog.second).applyParameters();
         view.setAudioMode(lowBandwidth);
         view.streamSwitch.setStreamMode(MediaKind.AUDIO);
      }

   }

   public AudioModeSwitcher(LivePlayerView playerView, boolean lowBandwidth) {
      this.playerView = playerView;
      this.lowBandwidth = lowBandwidth;
   }
}
