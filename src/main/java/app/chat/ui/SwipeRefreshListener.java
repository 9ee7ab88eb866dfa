/*
 * Pull-to-refresh listener that reloads the interact screen's feed each time a refresh is
 * triggered.
 */
package app.chat.ui;

public final class SwipeRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
	public final com.fenroza.app.features.tabscreen.InteractTabScreen screen;

	public SwipeRefreshListener (com.fenroza.app.features.tabscreen.InteractTabScreen screen) {
		this.screen = screen;
	}

	@Override public final void onRefresh () {
		screen.refreshFeed();
	}
}
