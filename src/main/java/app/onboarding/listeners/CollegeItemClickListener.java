/*
 * Applies a year picked from the year list on the college screen and refreshes the next action.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import com.fenroza.app.features.onboarding.CollectCollegeActivity;

public final class CollegeItemClickListener implements AdapterView.OnItemClickListener {

    public final CollectCollegeActivity activity;

    public CollegeItemClickListener(CollectCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        final CollectCollegeActivity activity = this.activity;
        /**
         * We disable the text watchers for User's selection
         */
        activity.textWatcherEnabled = false;
        // Each entry in the year adapter must be a JSON primitive. Its string value is written
        // into the year field and marks the year as saved.
        final String item = ((JsonPrimitive) (JsonElement) activity.yearAdapter.items.get(position)).getAsString();
        if (item != null) {
            activity.collegeYear.setText(item);
            activity.hasSavedYear = true;
        }
        // The list is closed before the next-action state is recomputed, so the state reflects the
        // saved year.
        activity.setYearSuggestionsVisible(false);
        activity.updateNextActionState();
        activity.updateNextActionState();
    }
}
