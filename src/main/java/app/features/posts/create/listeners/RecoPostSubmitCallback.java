/*
 * Shows auto-suggestions for the recommendation search box. The reply is an array whose first
 * element is the query it answers and whose second is the suggestion list; replies for an older
 * query are dropped. Suggestions are shown with the current query placed first, and the list's
 * existing adapter is reused when one exists. Any error while reading the reply is reported and
 * swallowed.
 */
package app.features.posts.create.listeners;

import android.view.View;

import app.common.api.ResponseCallback;
import app.search.suggest.SuggestionAdapter;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import retrofit2.Call;
import retrofit2.Response;

public class RecoPostSubmitCallback extends ResponseCallback {
    public final CreatePostRecoActivity activity;

    public RecoPostSubmitCallback(CreatePostRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object, Response rawResponse) {
        JsonElement response = (JsonElement) object;
        try {
            // Replies that arrive while suggestions are turned off are ignored.
            if (activity.showSuggestions) {

                JsonArray jsonArray = response.getAsJsonArray();
                JsonArray modifiedJArray = new JsonArray();

                // A reply whose query differs from the current text is stale and dropped; for
                // example, a reply for "pi" arriving after the user typed "piz".
                if (!(jsonArray.get(0).getAsString().equals(activity.searchQuery))) {
                    return;
                }

                // For a reply ["pi", ["pizza","pie"]] the adapter gets ["pi","pizza","pie"]; an
                // empty suggestion list leaves the array empty and hides the container.
                if (((JsonArray) jsonArray.get(1)).size() > 0) {
                    JsonPrimitive jsonPrimitive = new JsonPrimitive(activity.searchQuery);
                    modifiedJArray.add(jsonPrimitive);
                    modifiedJArray.addAll((JsonArray) jsonArray.get(1));
                    activity.autoSuggestContainer.setVisibility(View.VISIBLE);
                    activity.resultsContainer.setVisibility(View.GONE);
                } else {
                    activity.autoSuggestContainer.setVisibility(View.GONE);
                }

                activity.autoSuggestAdapter = (SuggestionAdapter) activity.autoSuggestListView.getAdapter();
                if (activity.autoSuggestAdapter == null) {
                    activity.autoSuggestAdapter = new SuggestionAdapter(activity, activity.searchQuery, modifiedJArray, new RecoTagListener(this));
                    activity.autoSuggestListView.setAdapter(activity.autoSuggestAdapter);
                } else {
                    // An empty list also clears the adapter's query to "".
                    activity.autoSuggestAdapter.query = modifiedJArray.size() > 0 ? activity.searchQuery : "";
                    activity.autoSuggestAdapter.items = modifiedJArray;
                    activity.autoSuggestAdapter.notifyDataSetChanged();
                }

                activity.updatePostButton();
            }
        } catch (Exception ex) {
            ServiceManager.sendIssueReport("MCP_AUTO_COMPLETE_FAIL", ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.autoSuggestContainer.setVisibility(View.GONE);
    }
}
