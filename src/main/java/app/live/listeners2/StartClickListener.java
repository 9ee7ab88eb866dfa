/*
 * Leaves fullscreen on click. It notifies the optional listener first, then updates the fullscreen
 * buttons with true; the buttons are updated even when there is no listener.
 */
package app.live.listeners2;

import android.view.View;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;

public final class StartClickListener implements View.OnClickListener {
   public final LivePlayerView playerView;

   @Override
   public final void onClick(View clicked) {
      LivePlayerView view = this.playerView;
      if(view.livePlayerViewListener != null) {
         view.livePlayerViewListener.onFullscreenExited();
      }

      this.playerView.updateFullscreenButtons(true);
   }

   public StartClickListener(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
