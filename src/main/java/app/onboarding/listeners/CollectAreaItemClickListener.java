/*
 * Applies an area suggestion the user tapped: it stores the place, fills the field, closes the
 * suggestions and refreshes the next action.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.onboarding.CollectAreaActivity;

public final class CollectAreaItemClickListener implements AdapterView.OnItemClickListener {

    public final CollectAreaActivity activity;

    public CollectAreaItemClickListener(CollectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        final CollectAreaActivity activity = this.activity;

        // The text watcher is switched off first so that the setText below is not handled as user
        // typing.
        activity.textWatcherEnabled = false;
        // position indexes the adapter's current predictions array, the one last set by
        // CollectAreaSearchCallback; each entry must be a JSON object.
        final JsonElement selectedAreaPlaceResponse = (JsonElement) activity.suggestionAdapter.predictions.get(position);
        final JsonObject selectedPlace = (JsonObject) selectedAreaPlaceResponse;
        activity.selectedPlace = selectedPlace;
        // The field shows the name the activity extracts from the place, not the raw prediction.
        final String subArea = activity.extractAreaName(selectedPlace);
        activity.pendingArea = subArea;
        activity.areaEditText.setText(subArea);
        activity.areaEditText.clearFocus();
        activity.setSuggestionsVisible(false);
        // hasArea is set before updateNextAction so the next action sees the completed selection.
        activity.hasArea = true;

        activity.hideKeyboard();
        activity.updateNextAction();
    }
}
