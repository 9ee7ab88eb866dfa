/*
 * Opens the improve-network screen from the discovery screen when tapped.
 */
package app.discover.listeners;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.improvenetwork.ImproveNetworkActivity;
import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public class ImproveNetworkClickListener
  implements View.OnClickListener
{
  public final DiscoverPeopleActivity activity;

  public ImproveNetworkClickListener(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The discovery activity is the starting context, so the new screen is stacked above it.
    this.activity.startActivity(new Intent(this.activity, ImproveNetworkActivity.class));
  }
}
