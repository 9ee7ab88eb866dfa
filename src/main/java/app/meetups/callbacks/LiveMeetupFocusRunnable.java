/*
 * Wraps a focus request on the live meetup chat input in a Runnable, so it can be queued and run
 * later instead of at once.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

/**
 * Request focus on edit text
 */

public final class LiveMeetupFocusRunnable implements Runnable {
    public final LiveMeetupActivity activity;

    public LiveMeetupFocusRunnable(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.chatEditText.requestFocus();
    }
}
