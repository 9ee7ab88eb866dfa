/*
 * Shows city predictions for the home town field once a search reply arrives. It builds on
 * SearchCallback, which keeps the term the request was made with, and fills the suggestion
 * adapter's places only when that term still matches the field.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectHomeTownActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Response;

/**
 * City search callback
 *
 */
public class HomeTownSearchCallback extends SearchCallback {

    /**
     * parent activity reference
     */
    public final CollectHomeTownActivity homeTownActivity;

    public HomeTownSearchCallback(final CollectHomeTownActivity homeTownActivity, final String term) {
        super(term);
        this.homeTownActivity = homeTownActivity;
    }

    @Override
    public void handleSuccess(final JsonElement serviceResponse, Response response) {
        String newTerm = homeTownActivity.homeTownEditText.getText().toString();
        // A reply whose term no longer matches the field text is dropped; for example, a reply for
        // "Del" is ignored once the user has typed "Delh", so an older reply can't replace newer
        // suggestions.
        if (searchTerm.equals(newTerm)) {
            final JsonArray citiesList = serviceResponse.getAsJsonObject().getAsJsonArray("predictions");
            // When the "predictions" array is empty, the whole suggestions area is hidden rather
            // than left showing an empty list.
            if (citiesList.size() > 0) {
                homeTownActivity.suggestionAdapter.places = citiesList;
                homeTownActivity.suggestionAdapter.notifyDataSetChanged();
                // The loader is hidden before the list is shown, so the two are never visible
                // together once results arrive.
                homeTownActivity.setLoaderVisible(false);
                homeTownActivity.setSuggestionListVisible(true);
            } else {
                homeTownActivity.setSuggestionsVisible(false);
            }
        }
    }
}
