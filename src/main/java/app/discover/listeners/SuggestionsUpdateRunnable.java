/*
 * Applies a page of people suggestions to the discovery screen after PeopleSuggestCallback's
 * delay. It stops the loading indicators, then shows the no-results state or appends the users.
 */
package app.discover.listeners;

import android.view.View;

import java.util.List;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public final class SuggestionsUpdateRunnable
  implements Runnable
{
  public final PeopleSuggestCallback callback;
  public final List suggestions;

  public SuggestionsUpdateRunnable(PeopleSuggestCallback callback, List suggestions)
  {
    this.callback = callback;
    this.suggestions = suggestions;
  }

  @Override
  public final void run()
  {
    DiscoverPeopleActivity.stopLoading(callback.activity);
    callback.activity.pulsarLayout.stop();
    // An empty page shows no results, sets the end-of-list state with false and hides the list.
    if (suggestions.size() == 0)
    {
      callback.activity.showNoResults(true);
      DiscoverPeopleActivity.setEndOfListState(callback.activity, false);
      callback.activity.recyclerView.setVisibility(View.GONE);
    }
    else
    {
      callback.activity.recyclerView.setVisibility(View.VISIBLE);
      PeopleDiscoveryAdapter adapter = callback.activity.peopleAdapter;
      // Users are appended, not replaced, so each page adds to earlier ones.
      // SearchCloseClickListener clears the items before a reload.
      adapter.items.addAll(suggestions);
      adapter.notifyDataSetChanged();
      callback.activity.peopleAdapter.notifyDataSetChanged();
      // A non-empty page sets the end-of-list state with true.
      DiscoverPeopleActivity.setEndOfListState(callback.activity, true);
    }
  }
}
