/*
 * On click, hides the workplace suggestions through the activity; the click starts no save or
 * request here.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

/**
 * {@link CollectWorkplaceActivity} click event listener
 */
public final class WorkplaceSaveClickListener implements View.OnClickListener {

    /**
     * parent activity reference
     */
    public final CollectWorkplaceActivity activity;

    public WorkplaceSaveClickListener(final CollectWorkplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setWorkspaceSuggestionsVisible(false);
    }
}
