/*
 * Shows location search predictions from the server's reply in the activity's results list.
 */
package app.features.posts.create.listeners;

import app.common.api.ResponseCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.posts.create.SearchLocationActivity;

import retrofit2.Response;

public class SearchLocationCallback extends ResponseCallback {
    public final SearchLocationActivity activity;

    public SearchLocationCallback(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object apiResponse, Response response) {
        JsonElement resp = (JsonElement) apiResponse;
        JsonObject res = resp.getAsJsonObject();
        JsonArray jsonPredictions = res.getAsJsonArray("predictions");
        SearchLocationActivity.SearchLocationAdapter adapter = (SearchLocationActivity.SearchLocationAdapter) activity.resultsListView.getAdapter();
        // The first reply builds the adapter around the reply's predictions. Later replies swap in
        // a new array filled from the reply, so no earlier predictions remain, and
        // notifyDataSetChanged redraws the list.
        if (adapter == null) {
            // The adapter is an inner class, so it is created through the activity instance with
            // activity.new.
            adapter = activity.new SearchLocationAdapter(activity.hostActivity, jsonPredictions);
            activity.resultsListView.setAdapter(adapter);
        } else {
            adapter.items = new JsonArray();
            adapter.items.addAll(jsonPredictions);
            adapter.notifyDataSetChanged();
        }
    }
}
