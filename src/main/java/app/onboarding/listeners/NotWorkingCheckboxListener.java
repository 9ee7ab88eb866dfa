/*
 * Toggles the workplace screen's not working checkbox when another view is clicked, by flipping
 * its checked state directly.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

/**
 * {@link CollectWorkplaceActivity} click event listener
 */
public final class NotWorkingCheckboxListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final CollectWorkplaceActivity activity;

    public NotWorkingCheckboxListener(final CollectWorkplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // setChecked runs the checkbox's check-change listener, so the toggle has the same effects
        // as a tap on the box.
        activity.notWorkingCheckbox.setChecked(!activity.notWorkingCheckbox.isChecked());
    }
}
