/*
 * A shared click listener whose tap only reads the static member count and has no visible effect.
 */
package app.ui.topbar;

import android.view.View;

import com.fenroza.app.custom.widgets.SmartTopBar;

public final class NoOpClickListener implements View.OnClickListener {
  public final static NoOpClickListener instance = new NoOpClickListener();

  @Override
  public final void onClick(View __) {
    final int memberCount = SmartTopBar.memberCount;
  }
}
