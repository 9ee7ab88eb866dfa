/*
 * Applies a tapped place suggestion: it stores the JSON object, writes its "description" into the
 * headquarter field, hides the suggestions and keyboard, and marks a selection before recomputing
 * the next action.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.onboarding.CollectHeadQuarter;

import com.google.gson.JsonObject;

public final class HeadquarterItemClickListener implements AdapterView.OnItemClickListener {
    public final CollectHeadQuarter activity;

    public HeadquarterItemClickListener(CollectHeadQuarter activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cleared before setText, so anything reading searchEnabled during the text change sees
        // false.
        activity.searchEnabled = false;
        // position indexes suggestionAdapter.items directly; the item needs a string
        // "description".
        activity.selectedPlace = (JsonObject) activity.suggestionAdapter.items.get(position);
        activity.headquarterEditText.setText(activity.selectedPlace.getAsJsonPrimitive("description").getAsString());
        activity.headquarterEditText.clearFocus();
        activity.setSuggestionsContainerVisible(false);
        activity.hasSelection = true;
        activity.hideKeyboard();
        activity.updateNextActionState();
    }
}
