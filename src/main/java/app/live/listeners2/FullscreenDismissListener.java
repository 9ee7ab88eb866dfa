/*
 * Dismiss listener for the full-screen live player activity that hides the status and navigation
 * bars again once a dialog closes. The LAYOUT_* flags lay content out as if the bars were hidden,
 * so it does not resize when they appear. IMMERSIVE keeps the bars hidden after touches until the
 * user swipes from an edge.
 */
package app.live.listeners2;

import android.content.DialogInterface;
import android.view.View;

import com.fenroza.app.custom.widgets.realtime.stream.FullscreenLivePlayerActivity;

public final class FullscreenDismissListener implements DialogInterface.OnDismissListener {
   public final FullscreenLivePlayerActivity activity;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // Restores the immersive full-screen UI flags after the dialog closes
      this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
   }

   public FullscreenDismissListener(FullscreenLivePlayerActivity activity) {
      this.activity = activity;
   }
}
