/*
 * Sends an auto-suggest request for each user edit of the discovery search box, and hides
 * suggestions when the box is emptied.
 */
package app.discover.listeners;

import android.text.Editable;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.share.SimpleTextWatcher;

public class SearchTextWatcher extends SimpleTextWatcher
{
  public final DiscoverPeopleActivity activity;

  public SearchTextWatcher(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    // a text change made by the screen itself is skipped once
    if (activity.initialized)
    {
      // The flag is reset here, so only one change is skipped and the next edit is handled.
      activity.initialized = false;
      return;
    }
    // An empty box hides suggestions without a request.
    if (editable.length() == 0)
    {
      this.activity.setAutoSuggestVisible(false);
    }
    else
    {
      String query = editable.toString();
      // Each change sends its own request with the stored coordinates as strings. Every response
      // reaches a new SearchAutoSuggestCallback.
      ServiceManager.fenrozaServices.searchAutoSuggest(String.valueOf(activity.latitude), String.valueOf(activity.longitude), query).enqueue(new SearchAutoSuggestCallback(activity));
    }
  }
}
