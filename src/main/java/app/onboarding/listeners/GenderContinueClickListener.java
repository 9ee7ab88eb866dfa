/*
 * Continue-button click handler for the gender step; each click calls the activity's
 * onDelayedStart, whatever view was tapped.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectGenderActivity;

public final class GenderContinueClickListener implements View.OnClickListener {
    public final CollectGenderActivity activity;

    public GenderContinueClickListener(CollectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onDelayedStart();
    }
}
