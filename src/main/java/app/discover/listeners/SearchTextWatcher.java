package app.discover.listeners;

import android.text.Editable;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.share.SimpleTextWatcher;

public class SearchTextWatcher extends SimpleTextWatcher
{
  public final DiscoverPeopleActivity activity;

  public SearchTextWatcher(DiscoverPeopleActivity paramDiscoverPeopleActivity)
  {
    this.activity = paramDiscoverPeopleActivity;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    DiscoverPeopleActivity localDiscoverPeopleActivity = this.activity;
    // a text change made by the screen itself is skipped once
    if (localDiscoverPeopleActivity.initialized)
    {
      // Clearing the flag here limits the skip to exactly one change.
      localDiscoverPeopleActivity.initialized = false;
      return;
    }
    // Emptied text hides suggestions with no request. Any other edit sends one auto-suggest
    // request for the current coordinates.
    if (paramEditable.length() == 0)
    {
      this.activity.setAutoSuggestVisible(false);
    }
    else
    {
      DiscoverPeopleActivity localActivity = this.activity;
      String str = paramEditable.toString();
      ServiceManager.fenrozaServices.searchAutoSuggest(String.valueOf(localActivity.latitude), String.valueOf(localActivity.longitude), str).enqueue(new SearchAutoSuggestCallback(localActivity));
    }
  }
}
