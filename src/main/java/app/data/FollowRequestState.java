/*
 * Follow request statuses; get() returns each one's text, equal to its constant name.
 */
package app.data;

public enum FollowRequestState {

	REQUESTED("REQUESTED"),
	APPROVED("APPROVED"),
	REVOKED("REVOKED"),
	REJECT("REJECT");

	private String status;

	FollowRequestState(String status) {
		this.status = status;
	}

	public String get() {
		return status;
	}
}
