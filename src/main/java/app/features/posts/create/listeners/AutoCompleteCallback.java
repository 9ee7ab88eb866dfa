/*
 * Handles the autocomplete response for the admin post screen's tag search and shows the
 * suggestions. The server returns a JSON array whose first entry echoes a query and whose second
 * entry is the suggestion array. A response is used only while autocomplete is still active and
 * its echoed query equals the activity's current searchQuery, so replies for older keystrokes are
 * dropped. The typed query is put in front of the suggestions, and the list is fed to the
 * activity's SuggestionAdapter, which is created once with a TagAddListener and reused after that.
 * A network failure hides the suggestion panel.
 */
package app.features.posts.create.listeners;

import android.view.View;

import app.common.api.ResponseCallback;
import app.search.suggest.SuggestionAdapter;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import retrofit2.Call;
import retrofit2.Response;

public class AutoCompleteCallback extends ResponseCallback {
    public final CreateAdminPostActivity activity;

    public AutoCompleteCallback(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, Response rawResponse) {
        JsonElement response = (JsonElement) data;
        try {
            // Autocomplete may have been switched off while the request was in flight, and then
            // the reply is ignored.
            if (activity.autoCompleteActive) {
                JsonArray r = response.getAsJsonArray();

                JsonArray items = new JsonArray();

                // first entry echoes the query, second holds the suggestions
                if (r.get(0).getAsString().equals(activity.searchQuery)) {
                    if (((JsonArray) r.get(1)).size() > 0) {
                        // The typed query is the first row. For example, the query "caf" with
                        // suggestions ["cafe","cafeteria"] gives ["caf","cafe","cafeteria"].
                        items.add(new JsonPrimitive(activity.searchQuery));
                        items.addAll((JsonArray) r.get(1));

                        activity.autoSuggestContainer.setVisibility(View.VISIBLE);
                        activity.resultsContainer.setVisibility(View.GONE);
                    } else {
                        // With no suggestions, items stays empty, and the adapter below still gets
                        // that empty list.
                        activity.autoSuggestContainer.setVisibility(View.GONE);
                    }

                    // The adapter is read back from the list view so that later responses reuse
                    // the same adapter instance.
                    activity.searchAdapter = (SuggestionAdapter) activity.autoSuggestList.getAdapter();
                    if (activity.searchAdapter == null) {
                        activity.searchAdapter = new SuggestionAdapter(activity, activity.searchQuery, items, new TagAddListener(this));
                        activity.autoSuggestList.setAdapter(activity.searchAdapter);
                    } else {
                        // When the list is empty the query is blanked, which keeps the adapter's
                        // query in step with what it shows.
                        activity.searchAdapter.query = items.size() > 0 ? activity.searchQuery : "";
                        activity.searchAdapter.items = items;
                        activity.searchAdapter.notifyDataSetChanged();
                    }
                    activity.updatePostButton();
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a reply that isn't in the expected array shape, is reported
            // with this tag instead of crashing the screen.
            ServiceManager.sendIssueReport("MCP_AUTO_COMPLETE_FAIL", ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.autoSuggestContainer.setVisibility(View.GONE);
    }
}
