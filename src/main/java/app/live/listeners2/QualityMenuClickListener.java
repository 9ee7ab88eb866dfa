/*
 * Opens the track-quality dialog on click, but only when a player exists and mapped track info is
 * available. Before showing the dialog, it passes the current video format and the
 * adaptive-selection setting to the dialog's track view and rebuilds its rows.
 */
package app.live.listeners2;

import android.view.View;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.popup.ExoTrackSelectionView;

public final class QualityMenuClickListener implements View.OnClickListener {
   public final LivePlayerView playerView;

   @Override
   public final void onClick(View clicked) {
      LivePlayerView view = this.playerView;
      if(!(view.getPlayer() == null)) {
         com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo trackInfo = view.trackSelector.getCurrentMappedTrackInfo();
         if(!(trackInfo == null)) {
            // Only renderer 0 is inspected. Adaptive selection is allowed when that renderer is
            // video (type 2), or when it is audio (type 1) and no video tracks are present (type
            // support 0 for track type 2).
            int rendererType = trackInfo.getRendererType(0);
            boolean allowAdaptive = rendererType == 2 || rendererType == 1 && trackInfo.getTypeSupport(2) == 0;

            ((ExoTrackSelectionView)this.playerView.trackSelectionDialog.second).setFormat(this.playerView.player.getVideoFormat());
            ((ExoTrackSelectionView)this.playerView.trackSelectionDialog.second).setAllowAdaptiveSelections(allowAdaptive);
            ((ExoTrackSelectionView)this.playerView.trackSelectionDialog.second).buildTrackViews();
            this.playerView.trackSelectionDialog.first.show();
         }
      }
   }

   public QualityMenuClickListener(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
