/*
 * Forwards a click on the college relation screen to the activity's onDelayedStart, keeping no
 * state of its own beyond the activity reference.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectCollegeRelationActivity;

/**
 * {@link CollectCollegeRelationActivity} click listener
 */
public final class CollegeRelationClickListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final CollectCollegeRelationActivity activity;

    public CollegeRelationClickListener(final CollectCollegeRelationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onDelayedStart();
    }
}
