/*
 * Advances the top bar's notification queue by dropping the head entry. If entries remain, the
 * content fades out over 600 ms with a listener attached; otherwise the whole active view fades
 * away.
 */
package app.ui.topbar;

import android.view.View;

import com.fenroza.app.custom.widgets.SmartTopBar;

public final class NextUserRunnable implements Runnable {
  public final SmartTopBar topBar;

  @Override
  public final void run() {
    final SmartTopBar topBar = this.topBar;
    if (topBar.notifications != null && topBar.notifications.size() > 0) {
      topBar.notifications.remove(0);
    }
    final boolean hasMore = topBar.notifications != null && topBar.notifications.size() > 0;
    if (hasMore) {
      topBar.notificationLayoutContent.animate().alpha(0f).setDuration(600).setListener(new TopBarAnimatorListener(topBar)).start();
      // If more entries remain while the bar is not visible, the tab listener is notified, if
      // there is one.
      if (topBar.getVisibility() != View.VISIBLE) {
        if (topBar.smartTabListener != null) {
          topBar.smartTabListener.onSmartTabSelected();
        }
      }
    } else {
      topBar.fadeOutActiveView();
    }
  }

  public NextUserRunnable(SmartTopBar topBar) {
    this.topBar = topBar;
  }
}
