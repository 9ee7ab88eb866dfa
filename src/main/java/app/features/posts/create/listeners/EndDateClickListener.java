/*
 * Opens the event fragment's date picker for the end date field when clicked.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateEventFragment;

public final class EndDateClickListener implements View.OnClickListener {
    public final CreateEventFragment fragment;

    public EndDateClickListener(CreateEventFragment createEventFragment) {
        this.fragment = createEventFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateEventFragment createEventFragment = this.fragment;
        // The end-date layout is passed as the target, so the picker knows which of the fragment's
        // date fields it is filling.
        createEventFragment.showDatePicker(createEventFragment.linearLayoutEndDate);
    }
}
