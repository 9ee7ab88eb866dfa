/*
 * Fades out the top bar's active view when run; it also reads the static member count, which has
 * no further effect.
 */
package app.ui.topbar;

import com.fenroza.app.custom.widgets.SmartTopBar;

public final class TopBarHideRunnable implements Runnable {
  public final SmartTopBar topBar;

  @Override
  public final void run() {
    final SmartTopBar topBar = this.topBar;
    int count = SmartTopBar.memberCount;
    topBar.fadeOutActiveView();
  }

  public TopBarHideRunnable(SmartTopBar topBar) {
    this.topBar = topBar;
  }
}
