/*
 * Runs a search for a tapped auto-suggest entry and puts its text into the search box.
 */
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

  public SuggestionItemClickListener(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    AppUtils.logEvent("Picked a suggestion");
    // position indexes the suggestions the adapter currently holds. The suggestion's text becomes
    // the query and its type the search location.
    JsonElement suggestion = activity.suggestAdapter.suggestions.get(position);
    activity.searchQuery = suggestion.getAsJsonObject().get("text").getAsString();
    activity.searchLocation = suggestion.getAsJsonObject().get("type").getAsString();
    // Set before setText, so SearchTextWatcher ignores this change and requests no new
    // suggestions.
    activity.initialized = true;
    activity.clearFocusEditTextSearch.setText(activity.searchQuery);
    // The search state is reset before the new search starts.
    activity.resetSearch();
    activity.searchUsers(activity.searchQuery, activity.searchLocation);
  }
}
