/*
 * Runs a user search when the search box's editor action fires.
 */
package app.discover.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  public final DiscoverPeopleActivity activity;

  public SearchEditorActionListener(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    // Typed queries always search the profile location, while picked suggestions carry their own
    // type.
    activity.searchLocation = "USER_PROFILE";
    activity.searchQuery = textView.getText().toString().trim();
    // A query that is blank after trimming resets nothing and starts no search.
    if (activity.searchQuery.length() != 0)
    {
      activity.resetSearch();
      activity.searchUsers(activity.searchQuery, activity.searchLocation);
    }
    // Returning true consumes every editor action, even one with a blank query.
    return true;
  }
}
