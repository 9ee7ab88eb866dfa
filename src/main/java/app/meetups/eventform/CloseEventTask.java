/*
 * A yes/no dialog for leaving the event form: yes finishes CreateEventActivity and no keeps the
 * form open.
 */
package app.meetups.eventform;

import android.content.Context;

import app.popup.YesNoDialog;

import com.fenroza.app.features.meetups.event.CreateEventActivity;

public class CloseEventTask extends YesNoDialog {
	public final CreateEventActivity activity;

	public CloseEventTask(CreateEventActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onYesClicked() {
		activity.finish();
	}

	@Override
	public void onNoClicked() { }
}
