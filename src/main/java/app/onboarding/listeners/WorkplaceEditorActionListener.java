/*
 * On the keyboard's Go action, takes focus off the job designation field, hides the keyboard and
 * reports the action as handled. Other actions pass through unconsumed.
 */
package app.onboarding.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

/**
 * {@link CollectWorkplaceActivity} editor action listener
 */
public final class WorkplaceEditorActionListener implements TextView.OnEditorActionListener {

	/**
	 * parent activity reference
	 */
	public final CollectWorkplaceActivity activity;

	public WorkplaceEditorActionListener(final CollectWorkplaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_GO) {
			activity.jobDesignation.clearFocus();
			activity.hideKeyboard();
			// Returning true stops the platform's own Go handling, so clearing focus and hiding
			// the keyboard are the only effects.
			handled = true;
		}
		return handled;
	}
}
