/*
 * Runnable that asks the third tab screen, cast to MessageSummaryTab, to fetch chat requests; the
 * cast throws if that slot holds another type.
 */
package app.chat.ui;

public final class ChatRequestsRunnable implements java.lang.Runnable {
	public final com.fenroza.app.features.tabscreen.TabScreenActivity activity;

	public ChatRequestsRunnable (
			com.fenroza.app.features.tabscreen.TabScreenActivity activity
	) {
		this.activity = activity;
	}

	@java.lang.Override public final void run () {
		((MessageSummaryTab) activity.tabScreens[2]).getChatRequests();
	}
}
