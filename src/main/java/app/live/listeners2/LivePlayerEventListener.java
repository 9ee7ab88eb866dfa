/*
 * Reacts to ExoPlayer events for the live player view. Track changes refresh the settings button.
 * State changes drive the view's playing flag, the screen-on setting, both wave animations, the
 * player height and the optional play-state listener, then hide the controller in
 * picture-in-picture mode. Position jumps refresh the live indicator, and all other callbacks keep
 * the interface defaults.
 */
package app.live.listeners2;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.popup.ExoTrackSelectionView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Player events for the live view. Events not handled here are forwarded to the matching default
 * methods of Player.EventListener.
 */
public class LivePlayerEventListener implements Player.EventListener {
   public final LivePlayerView playerView;

   @Override
   public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
      Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
   }

   @Override
   public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray selections) {
      int index = LivePlayerView.DEFAULT_INDEX;
      // Refreshes the settings button so it reflects the tracks that are now available.
      this.playerView.updateSettingsButton();
   }

   @Override
   public void onLoadingChanged(boolean loading) {
      Player.EventListener.super.onLoadingChanged(loading);
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters parameters) {
      Player.EventListener.super.onPlaybackParametersChanged(parameters);
   }

   @Override
   public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      // State 3 means the player is ready
      if(playWhenReady && playbackState == 3) {
         // Rebuilds the quality dialog's track rows once the player is ready so they list the
         // current tracks; this is skipped when the dialog or its view is absent.
         if(this.playerView.trackSelectionDialog != null && this.playerView.trackSelectionDialog.second != null) {
            ((ExoTrackSelectionView)this.playerView.trackSelectionDialog.second).buildTrackViews();
         }

         // The playing flag and the optional listener are how other code learns the play state
         // from this listener.
         this.playerView.playing = true;
         if(this.playerView.livePlayerViewListener != null) {
            this.playerView.livePlayerViewListener.onPlayStateChanged(true);
         }

         // The screen stays on only while ready and playing; any other state clears it.
         this.playerView.playerCountainer.setKeepScreenOn(true);
         // Starting an animation only when it is idle avoids restarting it each time the ready
         // state is reported again.
         if(!this.playerView.audioWaveAnim.isAnimating()) {
            this.playerView.audioWaveAnim.playAnimation();
         }
         if(!this.playerView.exoWaveAnim.isAnimating()) {
            this.playerView.exoWaveAnim.playAnimation();
         }

         // The player resizes to its content once it is ready.
         ViewGroup.LayoutParams layoutParams = this.playerView.playerView.getLayoutParams();
         layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
         this.playerView.playerView.setLayoutParams(layoutParams);
      } else if(playWhenReady) {
         // playWhenReady is true but the player is not ready (idle, buffering or ended): the
         // screen may turn off, while the playing flag and animations are left as they were.
         this.playerView.playerCountainer.setKeepScreenOn(false);
      } else {
         // playWhenReady is false, in any playback state: clear the playing flag, notify the
         // listener, release the screen and pause both animations.
         this.playerView.playing = false;
         if(this.playerView.livePlayerViewListener != null) {
            this.playerView.livePlayerViewListener.onPlayStateChanged(false);
         }

         this.playerView.playerCountainer.setKeepScreenOn(false);
         this.playerView.audioWaveAnim.pauseAnimation();
         this.playerView.exoWaveAnim.pauseAnimation();
      }

      // The picture-in-picture check runs only on Android N (API 24) or later, where the call
      // exists; in that mode the controller is hidden after every state change.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ((Activity)this.playerView.getContext()).isInPictureInPictureMode()) {
         this.playerView.playerView.hideController();
      }

      // Reached from every branch, so the settings button is refreshed after each state change.
      int index = LivePlayerView.DEFAULT_INDEX;
      this.playerView.updateSettingsButton();
   }

   @Override
   public void onRepeatModeChanged(int repeatMode) {
      Player.EventListener.super.onRepeatModeChanged(repeatMode);
   }

   @Override
   public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
      Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
   }

   @Override
   public void onPlayerError(ExoPlaybackException error) {
      Player.EventListener.super.onPlayerError(error);
   }

   @Override
   public void onPositionDiscontinuity(int reason) {
      // Every discontinuity, whether a seek or a period change, recomputes the live indicator
      // through the view's static helper; the reason code is ignored.
      LivePlayerView.refreshLiveIndicator(this.playerView);
   }

   @Override
   public void onSeekProcessed() {
      Player.EventListener.super.onSeekProcessed();
   }

   public LivePlayerEventListener(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
