/*
 * Receives place autocomplete predictions for one query and shows them in the activity's location
 * suggestion list. SearchCallback's searchTerm holds the query the request was made for.
 */
package app.features.posts.create.listeners;

import app.onboarding.listeners.SearchCallback;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

import retrofit2.Response;

public class PlacePredictionCallback extends SearchCallback {

  public final CreateCitizenNewsActivity activity;

  public PlacePredictionCallback(CreateCitizenNewsActivity activity, String query) {
    super(query);
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.google.gson.JsonElement resp, Response<?> response) {
    com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) resp;
    // If the user typed "Par" and then "Pari", the reply for "Par" finds that the field text no
    // longer matches and is dropped.
    String s = activity.editTextIncidentPlace.getText().toString();
    // Ignore results for a query the user has already changed
    if (this.searchTerm.equals(s)) {
      com.google.gson.JsonArray predictions = apiResponse.getAsJsonObject().getAsJsonArray("predictions");
      // An empty prediction list hides the suggestions instead of showing an empty list.
      if (predictions.size() > 0) {
        // The items are replaced as a whole, followed by a full refresh; then the loader is hidden
        // and the list is shown.
        activity.locationSuggestionAdapter.items = predictions;
        activity.locationSuggestionAdapter.notifyDataSetChanged();
        activity.setLocationLoaderVisible(false);
        activity.setLocationListVisible(true);
      } else {
        activity.setLocationSuggestionVisible(false);
      }
    }
  }
}
