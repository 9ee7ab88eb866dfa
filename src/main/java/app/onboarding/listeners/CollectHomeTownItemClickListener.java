/*
 * Applies a hometown suggestion the user tapped: it stores the place and city, fills the field,
 * closes the suggestions and refreshes the next button.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.onboarding.CollectHomeTownActivity;

public final class CollectHomeTownItemClickListener implements AdapterView.OnItemClickListener {

    public final CollectHomeTownActivity activity;

    public CollectHomeTownItemClickListener(CollectHomeTownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        final CollectHomeTownActivity activity = this.activity;

        // The text watcher is switched off first so that the setText below is not handled as user
        // typing.
        activity.textWatcherEnabled = false;
        // position indexes the adapter's places array, and each entry must be a JSON object.
        final JsonElement suggestionItem = (JsonElement) activity.suggestionAdapter.places.get(position);
        final JsonObject selectedPlace = (JsonObject) suggestionItem;
        activity.selectedPlace = selectedPlace;
        // The city is the place's description string used as it is; it becomes both selectedCity
        // and the field text.
        final String city = selectedPlace.getAsJsonPrimitive("description").getAsString();
        activity.selectedCity = city;
        activity.homeTownEditText.setText(city);
        activity.homeTownEditText.clearFocus();
        activity.setSuggestionsVisible(false);
        // hasSavedHometown is set before updateNextButtonState so the button reflects the new
        // selection.
        activity.hasSavedHometown = true;

        activity.hideKeyboard();
        activity.updateNextButtonState();
    }
}
