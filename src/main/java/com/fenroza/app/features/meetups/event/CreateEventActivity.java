/*
 * Hosts the event form screen: it sets up the shared header, places a CreateEventFragment in the
 * container and, when an event id arrives in the launch extras, loads that event for editing. The
 * header's post button is handled by CreateEventClickListener and the network result by
 * EventListCallback. Both are given this activity, so the activity is the shared state between
 * header, form and callback.
 */
package com.fenroza.app.features.meetups.event;

import android.os.Bundle;
import android.text.TextUtils;

import app.common.listeners.BaseLocationActivity;
import app.meetups.eventform.CreateEventClickListener;
import app.meetups.eventform.EventListCallback;
import app.popup.YesNoDialog;
import app.meetups.eventform.CloseEventTask;

import butterknife.ButterKnife;

import com.fenroza.app.common.fragment.HeaderFragment;
import com.fenroza.app.features.posts.create.CreateEventFragment;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class CreateEventActivity extends BaseLocationActivity {
	public HeaderFragment headerFragment;
	public CreateEventFragment createEventFragment;
	/**
	 * Id of the event being edited; it stays null when a new event is created.
	 */
	public String meetupEventId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_event);
		ButterKnife.bind(this, getWindow().getDecorView());
		headerFragment = (HeaderFragment) getFragmentManager().findFragmentById(R.id.header_fragment);
		headerFragment.showBackArrow();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.getString("MEETUP_EVENT_ID") != null)
			meetupEventId = bundle.getString("MEETUP_EVENT_ID");
		if (headerFragment != null) {
			// A non-null id switches the header's action label to the update text. The title below
			// stays the create text in both modes.
			if (meetupEventId != null)
				headerFragment.createPostText.setText(getString(R.string.update));
			else
				headerFragment.createPostText.setText(getString(R.string.create));
			headerFragment.headerTitle.setText(getResources().getString(R.string.create_an_event));
			headerFragment.setPostClickListener(new CreateEventClickListener(this));
			headerFragment.setPostButtonEnabled();
		}
		createEventFragment = new CreateEventFragment();
		androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) getSupportFragmentManager();
		androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.add(R.id.fragment_container, createEventFragment);
		ft.commit();
		// An empty id string has already switched the label to update above, but no load is made
		// for it here.
		if (!TextUtils.isEmpty(meetupEventId))
			ServiceManager.fenrozaServices.getSingleMeetupSerialized(meetupEventId).enqueue(new EventListCallback(this));
	}

	@Override
	public void onBackPressed() {
		YesNoDialog dialog = new CloseEventTask(this, this);
		dialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
		dialog.titleView.setText(R.string.c_event_unsaved_popup_title);
		dialog.messageView.setText(R.string.c_event_recoo_unsaved_popup_message);
		dialog.yesButton.setText(getString(R.string.yes));
		dialog.noButton.setText(getString(R.string.no));
		dialog.show();
	}
}
