/*
 * Socket event listener that ignores the event arguments and has the message summary tab join its
 * summary room.
 */
package app.chat.ui;

public final class SessionCallback implements io.socket.emitter.Emitter.Listener {
	public final MessageSummaryTab session;

	public SessionCallback (MessageSummaryTab session) {
		this.session = session;
	}

	@java.lang.Override public final void call (java.lang.Object[] args) {
		session.joinSummaryRoom();
	}
}
