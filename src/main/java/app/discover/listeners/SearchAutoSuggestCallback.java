/*
 * Handles the auto-suggest response for the discovery search box. It fills the suggestion dropdown
 * with the results, or hides the dropdown when there are none.
 */
package app.discover.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import retrofit2.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class SearchAutoSuggestCallback extends ResponseCallback
{
  public final DiscoverPeopleActivity activity;

  public SearchAutoSuggestCallback(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object body, Response response)
  {
    // The body must be a JSON object holding a results array. Each element later supplies text and
    // type to SuggestionItemClickListener.
    JsonArray results = ((JsonElement)body).getAsJsonObject().getAsJsonArray("results");
    if (results.size() > 0)
    {
      DiscoverPeopleActivity.SuggestAdapter adapter = this.activity.suggestAdapter;
      // The adapter's list is replaced, not merged, so only the latest response's results are
      // shown.
      adapter.suggestions = results;
      adapter.notifyDataSetChanged();
      this.activity.setAutoSuggestVisible(true);
      return;
    }
    // An empty results array hides the dropdown.
    this.activity.setAutoSuggestVisible(false);
  }
}
