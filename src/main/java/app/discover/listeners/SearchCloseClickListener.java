/*
 * Closes the discovery search when tapped. It clears the query and keyboard, empties the people
 * list and reloads the first results with the pulsing placeholder running.
 */
package app.discover.listeners;

import android.view.View;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import app.util.AppUtils;

public final class SearchCloseClickListener
  implements View.OnClickListener
{
  public final DiscoverPeopleActivity activity;

  public SearchCloseClickListener(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    AppUtils.logEvent("Closed search");
    // Paging restarts from 0 for the reload below.
    activity.pageNumber = 0;
    activity.pulsarLayout.start();
    activity.recyclerView.setVisibility(View.GONE);
    // Set before the text is cleared, so SearchTextWatcher skips the change that setText causes
    // and sends no request.
    activity.initialized = true;
    activity.clearFocusEditTextSearch.setText("");
    activity.hideKeyboard();
    activity.clearFocusEditTextSearch.clearFocus();
    PeopleDiscoveryAdapter adapter = activity.peopleAdapter;
    // A null item list is skipped, but the adapter is still notified.
    if (adapter.items != null)
      adapter.items.clear();
    adapter.notifyDataSetChanged();
    activity.loadInitialResults();
    // The dropdown is hidden last, after the reload has been started.
    activity.setAutoSuggestVisible(false);
  }
}
