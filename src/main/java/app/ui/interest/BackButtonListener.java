/*
 * Sends any click on the view to the activity's onBackPressed, so the button takes the same path
 * as a system back press.
 */
package app.ui.interest;

import android.view.View;

import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;

public final class BackButtonListener implements View.OnClickListener {
	public final PreferenceSelectionActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.onBackPressed();
	}

	public BackButtonListener(PreferenceSelectionActivity activity) {
		this.activity = activity;
	}
}
