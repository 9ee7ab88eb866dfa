/*
 * Prefills the event form from a paged list of meetups. When the reply succeeds and holds at least
 * one meetup, the first one is passed to the fragment's fillFromMeetup.
 */
package app.meetups.eventform;

import app.common.api.ResponseCallback;
import app.model.MeetupItem;
import app.model.PagedResponse;

import com.fenroza.app.features.meetups.event.CreateEventActivity;
import com.fenroza.app.features.posts.create.CreateEventFragment;

import java.util.List;

import retrofit2.Response;

public class EventListCallback extends ResponseCallback {

	public final CreateEventActivity activity;

	public EventListCallback(CreateEventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data, Response rawResponse) {
		PagedResponse response = (PagedResponse) data;
		// A reply that doesn't succeed is ignored, and the form stays as it was.
		if (!response.isSuccess()) {
			return;
		}
		List items = (List) response.getData();
		if (!items.isEmpty()) {
			// The first element in the page is used, whatever the local variable is called.
			MeetupItem lastItem = (MeetupItem) items.get(0);
			CreateEventFragment createEventFragment = activity.createEventFragment;
			// The fragment may not exist yet when the reply arrives, and then nothing is filled.
			if (createEventFragment != null) {
				createEventFragment.fillFromMeetup(lastItem);
			}
		}
	}
}
