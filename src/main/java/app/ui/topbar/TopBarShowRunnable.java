/*
 * Shows the top bar's recent users, then makes the currently-viewing layout visible. These are the
 * same two steps the users response handler takes for short lists.
 */
package app.ui.topbar;

import android.view.View;

import com.fenroza.app.custom.widgets.SmartTopBar;

public final class TopBarShowRunnable implements Runnable {
  public final SmartTopBar topBar;

  @Override
  public final void run() {
    final SmartTopBar topBar = this.topBar;
    topBar.showRecentUsers();
    topBar.currentlyViewingLayout.setVisibility(View.VISIBLE);
  }

  public TopBarShowRunnable(SmartTopBar topBar) {
    this.topBar = topBar;
  }
}
