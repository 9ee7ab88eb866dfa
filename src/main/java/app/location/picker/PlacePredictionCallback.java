/*
 * Shows autocomplete predictions for a location search, but only when the query they answer still
 * matches the trimmed text in the search box. The predictions array is stored on the picker and
 * wrapped in a new suggestion adapter.
 */
package app.location.picker;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenroza.app.features.events.create.LocationPickerActivity;

import retrofit2.Response;

public class PlacePredictionCallback extends ResponseCallback {
    public final LocationPickerActivity locationPicker;
    public final String query;

    /**
     * Constructor
     *
     * @param locationPicker the Location picker
     * @param query          the search query text
     */
    public PlacePredictionCallback(final LocationPickerActivity locationPicker, final String query) {
        this.locationPicker = locationPicker;
        this.query = query;
    }

    @Override
    public void onSuccess(final Object result, final Response response) {
        final JsonElement apiResponse = (JsonElement) result;
        // Replies to earlier queries are dropped. For example, after typing "par" then "paris",
        // the reply for "par" fails this check and cannot overwrite the newer suggestions.
        if (this.query.equals(locationPicker.searchView.getText().toString().trim())) {
            final JsonObject responseJson = apiResponse.getAsJsonObject();
            locationPicker.autoSuggestResults = responseJson.getAsJsonArray("predictions");
            final LocationPickerActivity.AutoSuggestAdapter autoSuggestAdapter = locationPicker.new AutoSuggestAdapter(locationPicker, locationPicker.autoSuggestResults);
            locationPicker.autoSuggestList.setAdapter(autoSuggestAdapter);
        }
    }
}
