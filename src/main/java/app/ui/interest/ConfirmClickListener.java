/*
 * Forwards every click to the activity's onDelayedStart, ignoring which view was clicked, so one
 * instance can serve several buttons.
 */
package app.ui.interest;

import android.view.View;

import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;

public final class ConfirmClickListener implements View.OnClickListener {
	public final PreferenceSelectionActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.onDelayedStart();
	}

	public ConfirmClickListener(PreferenceSelectionActivity activity) {
		this.activity = activity;
	}
}
