/*
 * Hides the job function suggestions when the watched view gains focus, but only while the
 * activity reports that list as shown; losing focus is ignored.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

/**
 * {@link CollectWorkplaceActivity} focus change listener
 */
public final class WorkplaceFocusListener implements View.OnFocusChangeListener {

	/**
	 * parent activity reference
	 */
	public final CollectWorkplaceActivity activity;

	public WorkplaceFocusListener(final CollectWorkplaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && (activity.isJobFunctionListShown)) {
			activity.setJobFunctionSuggestionsVisible(false);
		}
	}
}
