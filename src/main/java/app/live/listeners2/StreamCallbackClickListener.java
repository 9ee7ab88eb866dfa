/*
 * Requests fullscreen on click. It tells the optional listener first, then updates the view's
 * fullscreen buttons with false; a missing listener still leaves the buttons updated.
 */
package app.live.listeners2;

import android.view.View;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;

public final class StreamCallbackClickListener implements View.OnClickListener {
   public final LivePlayerView playerView;

   @Override
   public final void onClick(View clicked) {
      LivePlayerView view = this.playerView;
      if(view.livePlayerViewListener != null) {
         view.livePlayerViewListener.onFullscreenRequested();
      }

      this.playerView.updateFullscreenButtons(false);
   }

   public StreamCallbackClickListener(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
