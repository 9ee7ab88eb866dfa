/*
 * Starts the given intent from the side-pane activity when run, with enter and exit transition
 * animations turned off; navigateTo posts it with a delay.
 */
package app.common.listeners;

import android.content.Intent;

/**
 * Runnable to start a new activity.
 */
public class StartActivityRunnable implements Runnable {

  public final Intent intent;
  public final SidePaneActivity activity;

  public StartActivityRunnable(SidePaneActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public void run() {
    activity.startActivity(intent);
    activity.overridePendingTransition(0, 0);
  }
}
