/*
 * Opens the event fragment's time picker for the end time field when clicked.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateEventFragment;

public final class EndTimeClickListener implements View.OnClickListener {
    public final CreateEventFragment fragment;

    public EndTimeClickListener(CreateEventFragment createEventFragment) {
        this.fragment = createEventFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateEventFragment createEventFragment = this.fragment;
        // StartTimeSetListener compares its view with linearLayoutStartTime, so any other view,
        // this one included, gets an end time.
        createEventFragment.showTimePicker(createEventFragment.linearLayoutEndTime);
    }
}
