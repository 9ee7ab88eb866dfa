/*
 * Smooth-scrolls the meetup details list to a position fixed when the runnable is built, so the
 * scroll can be queued and run later.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public final class MeetupScrollRunnable implements Runnable {
    public final MeetupDetailsActivity listener;

    public final int position;

    public MeetupScrollRunnable(MeetupDetailsActivity listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        this.listener.meetupItemsList.smoothScrollToPosition(this.position);
    }
}
