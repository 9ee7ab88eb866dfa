/*
 * Records the gender a tapped button stands for and advances the gender step.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectGenderActivity;

import java.util.Objects;

public final class GenderSelectClickListener implements View.OnClickListener {
    public final CollectGenderActivity activity;

    public GenderSelectClickListener(CollectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // The picked gender is carried in the button's tag
        activity.gender = (String) view.getTag();
        activity.updateGenderSelection();
        activity.startDelayed();
    }
}
