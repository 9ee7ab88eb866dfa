/*
 * Forwards a click on the date of birth screen to the activity's onDelayedStart; the only state it
 * keeps is the activity reference.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectDobActivity;

/**
 * {@link CollectDobActivity} click listener
 */
public final class DobClickListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final CollectDobActivity activity;

    public DobClickListener(final CollectDobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onDelayedStart();
    }
}
