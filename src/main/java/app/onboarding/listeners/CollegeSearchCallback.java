/*
 * Handles one college search reply, tied to the term it was created with, and fills or hides the
 * college suggestions.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectCollegeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class CollegeSearchCallback extends SearchCallback {


    public final CollectCollegeActivity activity;

    public CollegeSearchCallback(CollectCollegeActivity activity, String term) {
        super(term);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonElement responseObj, Response response) {

        final JsonElement apiResponse = (JsonElement) responseObj;
        final String text = activity.collegeName.getText().toString();
        // Stale replies are dropped: if the college field no longer holds the searched term,
        // nothing changes.
        if (!searchTerm.equals(text)) {
            return;
        }

        final JsonObject responseJson = apiResponse.getAsJsonObject();
        final JsonArray items = responseJson.getAsJsonArray("items");

        // A non-empty items array goes to the adapter with the flag true and the list is shown. An
        // empty array hides the college suggestions.
        if (items.size() > 0) {

            activity.collegeAdapter.setItems(items, true);
            activity.setCollegeListVisible(true);
        } else {
            activity.setCollegeSuggestionsVisible(false);
        }
    }

}
