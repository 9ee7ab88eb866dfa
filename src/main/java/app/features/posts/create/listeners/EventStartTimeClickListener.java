/*
 * Opens the event fragment's time picker, passing the start-time row as the view the pick belongs
 * to. It keeps no state beyond the fragment.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateEventFragment;

public final class EventStartTimeClickListener implements View.OnClickListener {
    public final CreateEventFragment fragment;

    @Override
    public final void onClick(View it) {
        CreateEventFragment createEventFragment = this.fragment;
        createEventFragment.showTimePicker(createEventFragment.linearLayoutStartTime);
    }

    public EventStartTimeClickListener(CreateEventFragment createEventFragment) {
        this.fragment = createEventFragment;
    }
}
