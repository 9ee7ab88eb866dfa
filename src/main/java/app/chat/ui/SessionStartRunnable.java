/*
 * Runnable that refreshes the message summary tab, then sets forceEmptyCheck to true after refresh
 * has been called.
 */
package app.chat.ui;

public final class SessionStartRunnable implements java.lang.Runnable {
	public final MessageSummaryTab session;

	public SessionStartRunnable (MessageSummaryTab session) {
		this.session = session;
	}

	@Override public final void run () {
		session.refresh();
		session.forceEmptyCheck = true;
	}
}
