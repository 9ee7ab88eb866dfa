package app.discover.listeners;

import android.view.View;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import app.util.AppUtils;

public final class SearchCloseClickListener
  implements View.OnClickListener
{
  public final DiscoverPeopleActivity activity;

  public SearchCloseClickListener(DiscoverPeopleActivity paramDiscoverPeopleActivity)
  {
    this.activity = paramDiscoverPeopleActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    DiscoverPeopleActivity localDiscoverPeopleActivity = this.activity;
    AppUtils.logEvent("Closed search");
    // Paging restarts at 0 and old users are cleared before loadInitialResults refills the list.
    localDiscoverPeopleActivity.pageNumber = 0;
    localDiscoverPeopleActivity.pulsarLayout.start();
    localDiscoverPeopleActivity.recyclerView.setVisibility(8);
    // Set before clearing the text so SearchTextWatcher ignores that change.
    localDiscoverPeopleActivity.initialized = true;
    localDiscoverPeopleActivity.clearFocusEditTextSearch.setText("");
    localDiscoverPeopleActivity.hideKeyboard();
    localDiscoverPeopleActivity.clearFocusEditTextSearch.clearFocus();
    PeopleDiscoveryAdapter localPeopleDiscoveryAdapter = localDiscoverPeopleActivity.peopleAdapter;
    // users may be null. The adapter is notified either way.
    if (localPeopleDiscoveryAdapter.items != null)
      localPeopleDiscoveryAdapter.items.clear();
    localPeopleDiscoveryAdapter.notifyDataSetChanged();
    localDiscoverPeopleActivity.loadInitialResults();
    localDiscoverPeopleActivity.setAutoSuggestVisible(false);
  }
}
