/*
 * Receives a socket event for the meetup details screen and replays its arguments on the UI thread
 * through MeetupTypingRunnable.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public final class DetailsSocketListener implements io.socket.emitter.Emitter.Listener {
    public final MeetupDetailsActivity activity;

    @Override
    public final void call(Object[] objArr) {
        MeetupDetailsActivity meetupDetailsActivity = this.activity;
        // Socket.IO calls listeners off the main thread, so view work has to be posted to the UI
        // thread.
        meetupDetailsActivity.runOnUiThread(new MeetupTypingRunnable(meetupDetailsActivity, objArr));
    }

    public DetailsSocketListener(MeetupDetailsActivity meetupDetailsActivity) {
        this.activity = meetupDetailsActivity;
    }
}
