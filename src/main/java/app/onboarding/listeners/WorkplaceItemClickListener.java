/*
 * Applies a tapped location suggestion on the workplace screen. It writes the chosen text into the
 * location field, marks the location valid, hides the suggestions and refreshes the next action
 * state.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

/**
 * {@link CollectWorkplaceActivity} suggestion item click listener
 */
public final class WorkplaceItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Activity whose location adapter supplies the items and whose location field receives the
     * choice.
     */
    public final CollectWorkplaceActivity activity;

    public WorkplaceItemClickListener(final CollectWorkplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's items array directly, so each item must be a JSON
        // string primitive; for example, position 2 takes the third listed location.
        final String location = activity.jobLocationAdapter.items.get(position).getAsJsonPrimitive().getAsString();
        activity.jobLocation.setText(location);
        // The flag is set before the next action state is refreshed, so the refresh sees the
        // chosen location as valid.
        activity.isLocationValid = true;
        activity.setJobLocationSuggestionsVisible(false);
        activity.updateNextActionState();
        activity.updateNextActionState();
    }
}
