/*
 * Closes the graduation year suggestion container when the watched view gains focus, but only
 * while the activity reports those suggestions as shown; losing focus changes nothing.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectCollegeBranchActivity;

/**
 * {@link CollectCollegeBranchActivity} focus change listener
 */
public final class CollegeBranchFocusListener implements View.OnFocusChangeListener {

	/**
	 * parent activity reference
	 */
	public final CollectCollegeBranchActivity activity;

	public CollegeBranchFocusListener(final CollectCollegeBranchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && (activity.gradYearSuggestionsShown)) {
			activity.setGradYearContainerShown(false);
		}
	}
}
