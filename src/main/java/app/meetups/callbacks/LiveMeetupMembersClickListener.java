/*
 * Starts loading the next page of live meetup members when the load-more footer is tapped.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupMembersActivity;

/**
 * Click listener for load more button
 */
public final class LiveMeetupMembersClickListener implements View.OnClickListener {
    public final LiveMeetupMembersActivity activity;

    public LiveMeetupMembersClickListener(LiveMeetupMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setProgressVisible(true);
        // The footer is set to GONE before loadPage, so it cannot be tapped again while the
        // request is in flight.
        activity.loadMoreFooter.setVisibility(View.GONE);

        activity.loadPage();
    }
}
