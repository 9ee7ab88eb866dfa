/*
 * Friend request statuses, including BLANK; get() returns each one's text, equal to its constant
 * name.
 */
package app.data;

public enum FriendRequestState {

	BLANK("BLANK"),
	REQUESTED("REQUESTED"),
	REQUEST_RECEIVED("REQUEST_RECEIVED"),
	APPROVED("APPROVED"),
	REJECT("REJECT");

	private String status;

	FriendRequestState(String status) {
		this.status = status;
	}

	public String get() {
		return status;
	}
}
