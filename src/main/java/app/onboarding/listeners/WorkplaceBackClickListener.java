/*
 * Treats a click as the back action by calling the workplace activity's onBackPressed, so any back
 * handling that activity defines also runs.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

/**
 * {@link CollectWorkplaceActivity} click event listener
 */
public final class WorkplaceBackClickListener implements View.OnClickListener {

	/**
	 * parent activity reference
	 */
	public final CollectWorkplaceActivity activity;

	public WorkplaceBackClickListener(final CollectWorkplaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
