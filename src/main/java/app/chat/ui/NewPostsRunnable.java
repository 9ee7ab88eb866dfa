/*
 * Runnable that shows the interact tab badge with the localized one-new string; each run sets the
 * same text.
 */
package app.chat.ui;

import com.fenroza.moschool.R;

public final class NewPostsRunnable implements java.lang.Runnable {
	public final com.fenroza.app.features.tabscreen.TabScreenActivity activity;

	public NewPostsRunnable (
			com.fenroza.app.features.tabscreen.TabScreenActivity activity
	) {
		this.activity = activity;
	}

	@java.lang.Override public final void run () {
		activity.interactBadge.showBadge(activity.getString(R.string.one_new));
	}
}
