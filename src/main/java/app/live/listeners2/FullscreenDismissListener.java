package app.live.listeners2;

import android.content.DialogInterface;

import com.fenroza.app.custom.widgets.realtime.stream.FullscreenLivePlayerActivity;

/**
 * Reapplies the activity's system UI flags each time the dialog it is attached to closes.
 */
public final class FullscreenDismissListener implements DialogInterface.OnDismissListener {
   public final FullscreenLivePlayerActivity activity;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // Restores the immersive full-screen UI flags after the dialog closes
      this.activity.getWindow().getDecorView().setSystemUiVisibility(3846);
   }

   public FullscreenDismissListener(FullscreenLivePlayerActivity activity) {
      this.activity = activity;
   }
}
