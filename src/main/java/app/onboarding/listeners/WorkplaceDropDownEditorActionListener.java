/*
 * On the keyboard's Next action, opens the designation drop-down by a simulated click when the
 * activity has no valid designation yet.
 */
package app.onboarding.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

/**
 * {@link CollectWorkplaceActivity} editor action listener
 */
public final class WorkplaceDropDownEditorActionListener implements TextView.OnEditorActionListener {

	/**
	 * parent activity reference
	 */
	public final CollectWorkplaceActivity activity;

	public WorkplaceDropDownEditorActionListener(final CollectWorkplaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			if (!activity.isDesignationValid) {
				activity.dropDown.performClick();
				// Only this case consumes the action. Otherwise the listener returns false, and
				// the default Next handling moves focus as usual.
				handled = true;
			}
		}
		return handled;
	}
}
