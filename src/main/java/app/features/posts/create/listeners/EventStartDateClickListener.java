/*
 * Opens the event fragment's date picker, passing the start-date row as the view the pick belongs
 * to. It keeps no state beyond the fragment.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateEventFragment;

public final class EventStartDateClickListener implements View.OnClickListener {
    public final CreateEventFragment fragment;

    @Override
    public final void onClick(View it) {
        CreateEventFragment createEventFragment = this.fragment;
        createEventFragment.showDatePicker(createEventFragment.linearLayoutStartDate);
    }

    public EventStartDateClickListener(CreateEventFragment createEventFragment) {
        this.fragment = createEventFragment;
    }
}
