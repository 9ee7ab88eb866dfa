/*
 * Applies a tapped job-function suggestion to the designation field, except for the "OTHERS"
 * entry, which switches the input mode instead.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

public final class JobFunctionItemClickListener implements AdapterView.OnItemClickListener {
    public final CollectWorkplaceActivity activity;

    public JobFunctionItemClickListener(CollectWorkplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each item must be a JSON string primitive.
        String designation = activity.jobFunctionAdapter.items.get(position).getAsJsonPrimitive().getAsJsonPrimitive().getAsString();
        // An "OTHERS" pick is not written into the designation field
        if (designation.toUpperCase().equals("OTHERS")) {
            activity.setInputMode((byte) 101);
        } else {
            activity.jobDesignation.setText(designation);
            activity.isDesignationValid = true;
        }
        // Both branches hide the list and then recompute the next-action state.
        activity.setJobFunctionSuggestionsVisible(false);
        activity.updateNextActionState();
        activity.updateNextActionState();
    }
}
