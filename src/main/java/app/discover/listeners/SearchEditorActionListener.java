package app.discover.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  public final DiscoverPeopleActivity activity;

  public SearchEditorActionListener(DiscoverPeopleActivity paramDiscoverPeopleActivity)
  {
    this.activity = paramDiscoverPeopleActivity;
  }

  @Override
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    DiscoverPeopleActivity localDiscoverPeopleActivity = this.activity;
    // Typed searches always use USER_PROFILE, whereas a picked suggestion supplies its own type.
    localDiscoverPeopleActivity.searchLocation = "USER_PROFILE";
    localDiscoverPeopleActivity.searchQuery = paramTextView.getText().toString().trim();
    // A blank query after trimming starts no search. The editor action is still consumed by
    // returning true.
    if (localDiscoverPeopleActivity.searchQuery.length() != 0)
    {
      localDiscoverPeopleActivity.resetSearch();
      localDiscoverPeopleActivity.searchUsers(localDiscoverPeopleActivity.searchQuery, localDiscoverPeopleActivity.searchLocation);
    }
    return true;
  }
}
