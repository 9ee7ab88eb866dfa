package app.chat.ui;

public final class SessionCallback implements r.f.c.a.a_2 {
	public final MessageSummaryTab session;

	public SessionCallback (MessageSummaryTab session) {
		this.session = session;
	}

	/**
	 * The event arguments are ignored. Every call joins the summary room.
	 */
	@java.lang.Override public final void call (java.lang.Object[] args) {
		session.joinSummaryRoom();
	}
}
