/*
 * Forwards a meetup request's outcome to BaseLocationActivity.dispatchMeetupEvent for the owning
 * activity, keeping showErrors and tag from construction.
 */
package app.common.listeners;

import app.common.api.ResponseCallback;
import app.model.MeetupItem;
import app.model.MessageResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityFetchCallback extends ResponseCallback {
	public final BaseLocationActivity owner;
	public final boolean showErrors;
	public final String tag;

	@Override
	public void handleSuccess(Object obj, Response response) {
		// The body must be a MessageResponse holding a MeetupItem, or these casts throw
		// ClassCastException.
		MeetupItem meetupItem = (MeetupItem) ((MessageResponse) obj).getData();
		String message = ((MessageResponse) obj).getMessage();
		BaseLocationActivity.dispatchMeetupEvent(owner, meetupItem, message, showErrors, tag);
	}

	
	@Override
	public void onFailure(Call call, Throwable th) {
		// Failure sends a null item, message and tag but keeps showErrors, so the dispatcher must
		// cope with nulls.
		BaseLocationActivity.dispatchMeetupEvent(owner, null, null, showErrors, null);
	}

	public ActivityFetchCallback(BaseLocationActivity owner, boolean showErrors, String tag) {
		super();
		this.owner = owner;
		this.showErrors = showErrors;
		this.tag = tag;
	}
}
