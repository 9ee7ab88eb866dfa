/*
 * Runnable that updates the first tab's indicator, then schedules a new-count toast for the item.
 */
package app.chat.ui;

import app.model2.ItemData;
import com.fenroza.app.features.tabscreen.TabItemView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

public final class TabRefreshRunnable implements java.lang.Runnable {
	public final com.fenroza.app.features.tabscreen.TabScreenActivity activity;
	public final app.model2.ItemData item;

	public TabRefreshRunnable (TabScreenActivity activity, ItemData item) {
		this.activity = activity;
		this.item = item;
	}

	@java.lang.Override public final void run () {
		// The indicator is shown unless the meetup tab is current, and hidden while it is.
		activity.tabItems[0].setIndicatorVisible(activity.getCurrentTab() != TabItemView.TabType.Meetup);
		// The toast runnable is posted on the main handler 300 ms later.
		activity.mainHandler.postDelayed(new NewCountToastRunnable(activity, item), 300L);
	}
}
