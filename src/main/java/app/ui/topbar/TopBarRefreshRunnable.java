/*
 * Runs for a rotation task, reaches that task's top bar and redraws its recent users; the member
 * count it reads has no effect.
 */
package app.ui.topbar;

import com.fenroza.app.custom.widgets.SmartTopBar;

public final class TopBarRefreshRunnable implements Runnable {
  public final SmartTopBar.RotationTask owner;

  @Override
  public final void run() {
    final SmartTopBar topBar = owner.topBar;
    int count = SmartTopBar.memberCount;
    topBar.showRecentUsers();
  }

  public TopBarRefreshRunnable(SmartTopBar.RotationTask owner) {
    this.owner = owner;
  }
}
