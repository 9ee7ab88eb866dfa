/*
 * Handles one area search reply, tied to the term it was created with, and fills or hides the
 * suggestion list on the area screen.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectAreaActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class CollectAreaSearchCallback extends SearchCallback {


    public final CollectAreaActivity activity;

    public CollectAreaSearchCallback(CollectAreaActivity activity, String term) {
        super(term);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonElement responseObj, Response response) {

        final JsonElement apiResponse = (JsonElement) responseObj;
        final String text = activity.areaEditText.getText().toString();
        // A reply for an older term is dropped once the field text has changed. For example,
        // results for "Ba" that arrive after the user typed "Bay" are ignored, so a slow reply
        // cannot overwrite a newer one.
        if (!searchTerm.equals(text)) {
            return;
        }

        final JsonObject jsonObject = apiResponse.getAsJsonObject();
        final JsonArray predictions = jsonObject.getAsJsonArray("predictions");
        // A non-empty predictions array replaces the adapter's list, hides the loader and shows
        // the list. An empty array hides the whole suggestion area.
        if (predictions.size() > 0) {
            CollectAreaActivity.AreaSuggestionAdapter areaSuggestionAdapter = activity.suggestionAdapter;
            areaSuggestionAdapter.predictions = predictions;
            areaSuggestionAdapter.notifyDataSetChanged();

            activity.setLoaderVisible(false);

            activity.setListVisible(true);
        } else {
            activity.setSuggestionsVisible(false);
        }
    }

}
