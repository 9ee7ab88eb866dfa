/*
 * Back-button handler for the headquarter step; a click runs the activity's onBackPressed, the
 * same path as the device back key.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectHeadQuarter;

public final class HeadquarterBackClickListener implements View.OnClickListener {
    public final CollectHeadQuarter activity;

    public HeadquarterBackClickListener(CollectHeadQuarter activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
