package app.live.listeners2;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import c.q.b.c.d0;
import c.q.b.c.t_2;
import c.q.b.c.v_2;
import c.q.b.c.w_2;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.popup.ExoTrackSelectionView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Player events for the live view. Events not handled here are forwarded to the matching static
 * methods of w_2.
 */
public class LivePlayerEventListener implements v_2.b {
   public final LivePlayerView playerView;

   @Override
   public void B(d0 timeline, Object manifest, int reason) {
      w_2.h(this, timeline, manifest, reason);
   }

   @Override
   public void I(TrackGroupArray trackGroups, c.q.b.c.o0.g selections) {
      int index = LivePlayerView.DEFAULT_INDEX;
      // Every track change refreshes the settings button.
      this.playerView.updateSettingsButton();
   }

   @Override
   public void c(boolean loading) {
      w_2.a(this, loading);
   }

   @Override
   public void K(t_2 parameters) {
      w_2.b(this, parameters);
   }

   @Override
   public void A(boolean playWhenReady, int playbackState) {
      // State 3 means the player is ready
      if(playWhenReady && playbackState == 3) {
         // Track views are rebuilt on each ready-while-playing callback. The pair or its view may
         // still be null here.
         if(this.playerView.trackSelectionPair != null && this.playerView.trackSelectionPair.second != null) {
            ((ExoTrackSelectionView)this.playerView.trackSelectionPair.second).buildTrackViews();
         }

         this.playerView.playing = true;
         if(this.playerView.livePlayerViewListener != null) {
            this.playerView.livePlayerViewListener.onPlayStateChanged(true);
         }

         // The screen stays on only while ready and playing. Buffering with playWhenReady set, and
         // pausing, both release it.
         this.playerView.playerCountainer.setKeepScreenOn(true);
         if(this.playerView.audioWaveAnim.f()) {
            this.playerView.audioWaveAnim.g();
            this.playerView.exoWaveAnim.g();
         } else {
            this.playerView.audioWaveAnim.h();
            this.playerView.exoWaveAnim.h();
         }

         // -2 is WRAP_CONTENT, so the player resizes to its content once it is ready.
         ViewGroup.LayoutParams layoutParams = this.playerView.playerView.getLayoutParams();
         layoutParams.height = -2;
         this.playerView.playerView.setLayoutParams(layoutParams);
      } else if(playWhenReady) {
         this.playerView.playerCountainer.setKeepScreenOn(false);
      } else {
         this.playerView.playing = false;
         if(this.playerView.livePlayerViewListener != null) {
            this.playerView.livePlayerViewListener.onPlayStateChanged(false);
         }

         this.playerView.playerCountainer.setKeepScreenOn(false);
         this.playerView.audioWaveAnim.g();
         this.playerView.exoWaveAnim.g();
      }

      // isInPictureInPictureMode exists only from API 24 on. The context must be an Activity.
      if(Build.VERSION.SDK_INT >= 24 && ((Activity)this.playerView.getContext()).isInPictureInPictureMode()) {
         this.playerView.playerView.d();
      }

      int index = LivePlayerView.DEFAULT_INDEX;
      // Runs after every state change, whichever branch above was taken.
      this.playerView.updateSettingsButton();
   }

   @Override
   public void onRepeatModeChanged(int repeatMode) {
      w_2.e(this, repeatMode);
   }

   @Override
   public void y(boolean shuffleModeEnabled) {
      w_2.g(this, shuffleModeEnabled);
   }

   @Override
   public void h(ExoPlaybackException error) {
      w_2.c(this, error);
   }

   @Override
   public void e(int reason) {
      // Refreshes the live indicator on every call, whatever the reason value.
      LivePlayerView.refreshLiveIndicator(this.playerView);
   }

   @Override
   public void j() {
      w_2.f(this);
   }

   public LivePlayerEventListener(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
