/*
 * Runnable that hides the indicator on the third entry of the activity's tab item array each time
 * it runs.
 */
package app.chat.ui;

public final class BadgeHideRunnable implements java.lang.Runnable {
	public final com.fenroza.app.features.tabscreen.TabScreenActivity activity;

	public BadgeHideRunnable (
			com.fenroza.app.features.tabscreen.TabScreenActivity activity
	) {
		this.activity = activity;
	}

	@java.lang.Override public final void run () {
		// Index 2 is fixed, so the array must hold at least three items.
		activity.tabItems[2].setIndicatorVisible(false);
	}
}
