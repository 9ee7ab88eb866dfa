/*
 * Routes a tap to the discovery screen's onBackPressed, so the button acts like the system back
 * key.
 */
package app.discover.listeners;

import android.view.View;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public final class BackClickListener
  implements View.OnClickListener
{
  public final DiscoverPeopleActivity activity;

  public BackClickListener(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
