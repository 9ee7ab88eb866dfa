/*
 * Lets a click on another view toggle the date of birth screen's show checkbox by replaying the
 * click on that checkbox, so the checkbox's own listeners run as if it had been tapped.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectDobActivity;

/**
 * {@link CollectDobActivity} click listener
 */
public final class DobCheckboxClickListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final CollectDobActivity activity;

    public DobCheckboxClickListener(final CollectDobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showDobCheckbox.performClick();
    }
}
