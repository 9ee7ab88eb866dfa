/*
 * On a retry from the loading page, empties the group results, resets both page counters to zero
 * and loads suggestions again from the start.
 */
package app.search;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.search.GroupSearchActivity;
import app.features.search.results.SearchResultsAdapter;
import com.google.gson.JsonArray;

public final class GroupSearchRetryListener implements LoadingPage.LoadingListener {
  public final GroupSearchActivity activity;

  @Override
  public final void onRetry() {
    GroupSearchActivity searchActivity = activity;
    SearchResultsAdapter adapter = searchActivity.groupsAdapter;
    // Only an existing list is replaced with an empty one and redrawn; a null list stays null.
    if (adapter.items != null) {
      adapter.items = new JsonArray();
      adapter.notifyDataSetChanged();
    }
    // Both counters are zeroed before the reload is triggered.
    searchActivity.pageRequested = 0;
    searchActivity.lastPageLoaded = 0;
    searchActivity.loadSuggestions();
  }

  public GroupSearchRetryListener(GroupSearchActivity groupSearchActivity) {
    this.activity = groupSearchActivity;
  }
}
