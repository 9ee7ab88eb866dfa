/*
 * Finishes the activity that hosts the player view when clicked; the view's context is cast to
 * Activity, so the view must live in an Activity.
 */
package app.live.listeners2;

import android.app.Activity;
import android.view.View;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;

public final class CloseButtonClickListener implements View.OnClickListener {
   public final LivePlayerView view;

   @Override
   public final void onClick(View clicked) {
      ((Activity)this.view.getContext()).finish();
   }

   public CloseButtonClickListener(LivePlayerView view) {
      this.view = view;
   }
}
