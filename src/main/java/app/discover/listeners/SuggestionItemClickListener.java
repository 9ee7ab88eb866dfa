package app.discover.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import app.util.AppUtils;
import com.google.gson.JsonElement;

public final class SuggestionItemClickListener
  implements AdapterView.OnItemClickListener
{
  public final DiscoverPeopleActivity activity;

  public SuggestionItemClickListener(DiscoverPeopleActivity paramDiscoverPeopleActivity)
  {
    this.activity = paramDiscoverPeopleActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    DiscoverPeopleActivity localDiscoverPeopleActivity = this.activity;
    AppUtils.logEvent("Picked a suggestion");
    // paramInt indexes the suggestions the adapter currently holds. The suggestion's text becomes
    // the query and its type the search location.
    JsonElement localSuggestion = localDiscoverPeopleActivity.suggestAdapter.suggestions.get(paramInt);
    localDiscoverPeopleActivity.searchQuery = localSuggestion.getAsJsonObject().get("text").getAsString();
    localDiscoverPeopleActivity.searchLocation = localSuggestion.getAsJsonObject().get("type").getAsString();
    // Set before setText so SearchTextWatcher skips this change and sends no auto-suggest request.
    localDiscoverPeopleActivity.initialized = true;
    localDiscoverPeopleActivity.clearFocusEditTextSearch.setText(localDiscoverPeopleActivity.searchQuery);
    localDiscoverPeopleActivity.resetSearch();
    localDiscoverPeopleActivity.searchUsers(localDiscoverPeopleActivity.searchQuery, localDiscoverPeopleActivity.searchLocation);
  }
}
