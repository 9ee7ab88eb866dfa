package app.discover.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import retrofit2.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class SearchAutoSuggestCallback extends ResponseCallback
{
  public final DiscoverPeopleActivity activity;

  public SearchAutoSuggestCallback(DiscoverPeopleActivity paramDiscoverPeopleActivity)
  {
    this.activity = paramDiscoverPeopleActivity;
  }

  @Override
  public void handleSuccess(Object paramObject, Response paramResponse)
  {
    JsonArray localResults = ((JsonElement)paramObject).getAsJsonObject().getAsJsonArray("results");
    // Only a non-empty result set replaces the adapter's suggestions. An empty one hides the list,
    // but the old entries stay in the adapter.
    if (localResults.size() > 0)
    {
      DiscoverPeopleActivity.SuggestAdapter localSuggestAdapter = this.activity.suggestAdapter;
      localSuggestAdapter.suggestions = localResults;
      localSuggestAdapter.notifyDataSetChanged();
      this.activity.setAutoSuggestVisible(true);
      return;
    }
    this.activity.setAutoSuggestVisible(false);
  }
}
