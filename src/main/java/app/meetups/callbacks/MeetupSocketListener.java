/*
 * Receives a socket event for the meetup details screen and replays its arguments on the UI thread
 * through StopTypingRunnable.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public final class MeetupSocketListener implements io.socket.emitter.Emitter.Listener {
    public final MeetupDetailsActivity activity;

    @Override
    public final void call(Object[] objArr) {
        MeetupDetailsActivity meetupDetailsActivity = this.activity;
        // Posting is needed because Socket.IO calls listeners off the main thread.
        meetupDetailsActivity.runOnUiThread(new StopTypingRunnable(meetupDetailsActivity, objArr));
    }

    public MeetupSocketListener(MeetupDetailsActivity meetupDetailsActivity) {
        this.activity = meetupDetailsActivity;
    }
}
