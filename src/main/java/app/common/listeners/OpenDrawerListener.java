/*
 * Opens the owning activity's side pane on click, logs the open event, and refreshes the menu
 * highlights and credit count through updateMenuState.
 */
package app.common.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;

/**
 * Click handler that opens the side pane.
 */
public class OpenDrawerListener implements View.OnClickListener {

  public final SidePaneActivity activity;

  public OpenDrawerListener(SidePaneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View tabBarButton) {
    FenrozaApp.logEvent("SIDEPANE", "OPEN");
    activity.drawerLayout.openDrawer(activity.sidePane);
    activity.updateMenuState();
  }
}
