/*
 * Keeps the workplace screen's isWorking flag the opposite of the not working checkbox, then asks
 * the activity to work out again whether its next action is available.
 */
package app.onboarding.listeners;

import android.widget.CompoundButton;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

/**
 * {@link CollectWorkplaceActivity} check changed listener for not working check box
 */
public final class WorkplaceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * parent activity reference
     */
    public final CollectWorkplaceActivity activity;

    public WorkplaceCheckedChangeListener(final CollectWorkplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box means not working, so isWorking becomes false before updateNextActionState
        // reads it.
        activity.isWorking = !isChecked;
        activity.updateNextActionState();
    }
}
