package app.discover.listeners;

import java.util.List;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public final class SuggestionsUpdateRunnable
  implements Runnable
{
  public final PeopleSuggestCallback callback;
  public final List suggestions;

  public SuggestionsUpdateRunnable(PeopleSuggestCallback paramPeopleSuggestCallback, List paramList)
  {
    this.callback = paramPeopleSuggestCallback;
    this.suggestions = paramList;
  }

  @Override
  public final void run()
  {
    PeopleSuggestCallback localCallback = this.callback;
    List localList = this.suggestions;
    // Loading indicators stop whether or not the page has results.
    DiscoverPeopleActivity.stopLoading(localCallback.activity);
    localCallback.activity.pulsarLayout.stop();
    // An empty page shows the empty view and hides the list.
    if (localList.size() == 0)
    {
      localCallback.activity.showNoResults(true);
      DiscoverPeopleActivity.setEndOfListState(localCallback.activity, false);
      localCallback.activity.recyclerView.setVisibility(8);
    }
    else
    {
      localCallback.activity.recyclerView.setVisibility(0);
      PeopleDiscoveryAdapter localPeopleDiscoveryAdapter = localCallback.activity.peopleAdapter;
      // Results are appended to the users already shown, not swapped in. Callers clear the list
      // first when starting a new search.
      localPeopleDiscoveryAdapter.items.addAll(localList);
      localPeopleDiscoveryAdapter.notifyDataSetChanged();
      localCallback.activity.peopleAdapter.notifyDataSetChanged();
      DiscoverPeopleActivity.setEndOfListState(localCallback.activity, true);
    }
  }
}
