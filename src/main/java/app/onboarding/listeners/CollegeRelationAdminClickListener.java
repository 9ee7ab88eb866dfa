/*
 * On click, sets the college relation to "ADMIN" and asks the activity to refresh how its type
 * choices are shown.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectCollegeRelationActivity;

/**
 * {@link CollectCollegeRelationActivity} click listener
 */
public final class CollegeRelationAdminClickListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final CollectCollegeRelationActivity activity;

    public CollegeRelationAdminClickListener(final CollectCollegeRelationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The type is set before updateTypeSelection so that the refresh reads the new value.
        activity.relationType = "ADMIN";
        activity.updateTypeSelection();
    }
}
