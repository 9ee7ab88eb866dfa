/*
 * Handles the server reply to creating a meetup from CreateEventFragment. When the status passes,
 * it shows a toast, opens MeetupDetailsActivity for the new meetup flagged as a new post, and
 * finishes the host activity. Both a failing status and a network failure call the fragment's
 * onImageUploaded.
 */
package app.features.posts.create.listeners;

import android.content.Intent;

import app.common.api.ResponseCallback;
import app.model.MeetupItem;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.posts.create.CreateEventFragment;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

public class CreateMeetupCallback extends ResponseCallback {
	public final CreateEventFragment fragment;

	public CreateMeetupCallback(CreateEventFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object data, Response rawResponse) {
		JsonElement response = (JsonElement) data;
		if (ServiceManager.isStatusPass(response, rawResponse)) {
			// The fragment may already be detached when the reply arrives, and then there is no
			// context for the toast or the intent.
			if (fragment.getActivity() == null) {
				return;
			}
			FenrozaApp.showToast(fragment.getActivity(), "Created Succesfully!");

			Intent intent = new Intent(fragment.getActivity(), MeetupDetailsActivity.class);
			// The meetup id comes from the "meetup" object in the reply body.
			MeetupItem item = MeetupItem.initilize(response.getAsJsonObject().get("meetup"));

			intent.putExtra("meetupId", item.getId());
			intent.putExtra("isNewPost", true);

			fragment.startActivity(intent);
			// The host is checked again because startActivity runs first, and finish is skipped if
			// the activity is already finishing.
			if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
				fragment.getActivity().finish();
			}

		} else {
			fragment.onImageUploaded();
		}
	}

	@Override
	public void onFailure(Call apiCall, Throwable t) {
		fragment.onImageUploaded();
	}
}
