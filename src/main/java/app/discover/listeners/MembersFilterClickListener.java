/*
 * Opens a new discovery screen filtered to users tagged CELEBRITY, titled as Members, when tapped.
 */
package app.discover.listeners;

import android.view.View;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public final class MembersFilterClickListener
  implements View.OnClickListener
{
  public final DiscoverPeopleActivity activity;

  public MembersFilterClickListener(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The arguments are the filter type, the display title and the tag value.
    DiscoverPeopleActivity.startWithFilter(this.activity, "FILTER_TYPE_USER_TAG", "\u2b50 Members", "CELEBRITY");
  }
}
