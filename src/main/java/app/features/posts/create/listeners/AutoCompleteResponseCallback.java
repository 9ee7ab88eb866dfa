/*
 * Handles the autocomplete reply for the complaint search box and fills the suggestion list from
 * it. The reply must be a JSON array whose first element echoes a query and whose second element
 * is an array of suggested words. A reply for the activity's current searchQuery becomes a list
 * with the typed query first and the server's words after it, and that list is pushed into the
 * suggestion adapter, which is created on first use and updated in place after that. Parsing
 * errors are sent as an issue report, and a network failure hides the suggestion panel.
 */
package app.features.posts.create.listeners;

import android.view.View;

import app.common.api.ResponseCallback;
import app.search.suggest.SuggestionAdapter;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import retrofit2.Call;
import retrofit2.Response;

public class AutoCompleteResponseCallback extends ResponseCallback {

    public final CreateComplaintsActivity activity;

    public AutoCompleteResponseCallback(CreateComplaintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resp, Response response) {
        JsonElement apiResponse = (JsonElement) resp;
        try {
            // When suggestions are switched off on the activity, the reply is dropped without
            // touching any view.
            if (activity.suggestionsEnabled) {
                JsonArray suggestions = apiResponse.getAsJsonArray();
                JsonArray suggestedWords = new JsonArray();
                // Comparing the echoed query with the current searchQuery drops stale replies: a
                // reply for "ro" that arrives after the user has typed "roa" changes nothing.
                if (suggestions.get(0).getAsString().equals(activity.searchQuery)) {
                    // When the server list is empty, suggestedWords stays empty, so the adapter
                    // below receives an empty list.
                    if (((JsonArray) suggestions.get(1)).size() > 0) {
                        // Add user query as first suggestion
                        JsonPrimitive query = new JsonPrimitive(activity.searchQuery);
                        suggestedWords.add(query);
                        // All the suggestions from server
                        suggestedWords.addAll((JsonArray) suggestions.get(1));
                        // Show auto suggest list
                        activity.autoSuggestLayout.setVisibility(View.VISIBLE);
                        activity.searchResultsLayout.setVisibility(View.GONE);// Hide search result list
                    } else
                        activity.autoSuggestLayout.setVisibility(View.GONE); // Hide auto-complete list

                    // The adapter already attached to the list view is reused, so repeated replies
                    // update one adapter instead of replacing it.
                    activity.autoSuggestAdapter = (SuggestionAdapter) activity.autoSuggestList.getAdapter();
                    if (activity.autoSuggestAdapter == null) {
                        activity.autoSuggestAdapter = new SuggestionAdapter(activity, activity.searchQuery, suggestedWords, new ComplaintTextSelectionListener(AutoCompleteResponseCallback.this));
                        activity.autoSuggestList.setAdapter(activity.autoSuggestAdapter);
                    } else {
                        // With no words the adapter's query is set to an empty string; otherwise
                        // it gets the current search text.
                        activity.autoSuggestAdapter.query = suggestedWords.size() > 0 ? activity.searchQuery : "";
                        activity.autoSuggestAdapter.items = suggestedWords;
                        activity.autoSuggestAdapter.notifyDataSetChanged();
                    }
                    activity.updateSubmitButton();
                }
            }
        } catch (Exception e) {
            // Any exception here is reported instead of crashing, such as a failed cast, a reply
            // with fewer than two elements, or a first element that is not a string.
            ServiceManager.sendIssueReport("MCP_AUTO_COMPLETE_FAIL",e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t){
        // A network failure only hides the suggestion panel and leaves the adapter's last items in
        // place.
        activity.autoSuggestLayout.setVisibility(View.GONE);
    }
}
