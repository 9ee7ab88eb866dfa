/*
 * Tapping hides the discovery screen's filter popup. Nothing else changes here.
 */
package app.discover.listeners;

import android.view.View;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public final class RefreshClickListener
  implements View.OnClickListener
{
  public final DiscoverPeopleActivity activity;

  public RefreshClickListener(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // hideFilterPopup is the only call this listener makes.
    this.activity.hideFilterPopup();
  }
}
