/*
 * Handles a tap on one location suggestion card in the citizen news form. It reads the place JSON
 * at the card's position in the activity's suggestion adapter, stores it as the selected place,
 * and writes a short place name into the incident place field. It then clears focus, hides the
 * suggestion list and keyboard, and marks a place as chosen.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.AutoSuggestItemCard;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

import com.google.gson.JsonObject;

public class AutoSuggestClickListener implements View.OnClickListener {

    public final AutoSuggestItemCard card;

    public AutoSuggestClickListener(AutoSuggestItemCard autoSuggestItemCard) {
        this.card = autoSuggestItemCard;
    }

    @Override
    public void onClick(View v) {
        AutoSuggestItemCard itemCard = card;
        AutoSuggestItemCard.AutoSuggestListener listener = itemCard.autosuggestListener;
        int position = itemCard.position;
        // The card's listener must be a CitizenNewsSuggestionListener, or this cast fails.
        CreateCitizenNewsActivity activity = ((CitizenNewsSuggestionListener) listener).activity;
        activity.isFirstLaunch = false;
        // The card's position indexes the adapter's items list. The entry is cast to JsonObject,
        // so any other element type fails here.
        JsonObject place = (JsonObject) activity.locationSuggestionAdapter.items.get(position);
        activity.selectedPlace = place;
        String placeName;
        // Prefer the short main text of the place; fall back to the first part of the description
        if (place.has("structured_formatting") && place.getAsJsonObject("structured_formatting").has("main_text")) {
            // Only the text before the first comma is kept, e.g. "Central Park, New York" becomes
            // "Central Park"; text with no comma is kept whole.
            placeName = place.getAsJsonObject("structured_formatting").getAsJsonPrimitive("main_text").getAsString().split(",")[0];
        } else {
            placeName = place.getAsJsonPrimitive("description").getAsString().split(",")[0];
        }
        activity.selectedPlaceName = placeName;
        activity.editTextIncidentPlace.setText(placeName);
        activity.editTextIncidentPlace.clearFocus();
        activity.setLocationSuggestionVisible(false);
        activity.placeSelected = true;
        activity.hideKeyboard();
    }
}
