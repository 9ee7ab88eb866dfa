/*
 * Applies workplace search results to the company field's suggestion list, but only when the field
 * still holds the term that was searched.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class WorkplaceSearchCallback extends SearchCallback {
    public final CollectWorkplaceActivity activity;

    public WorkplaceSearchCallback(final CollectWorkplaceActivity activity, final String searchTerm) {
        super(searchTerm);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final JsonElement data, Response response) {
        final JsonElement jsonObject = (JsonElement) data;
        // Results for a term that no longer matches the input are ignored
        if (this.searchTerm.equals(activity.companyName.getText().toString())) {
            // The body must be an object holding an "items" array.
            JsonArray workspaces = jsonObject.getAsJsonObject().getAsJsonArray("items");
            // Results replace the adapter's items and show the list; an empty result hides the
            // suggestions instead.
            if (workspaces.size() > 0) {
                activity.workspaceAdapter.setItems(workspaces, true);
                activity.setWorkspaceListVisible(true);
            } else {
                activity.setWorkspaceSuggestionsVisible(false);
            }
        }
    }
}
