package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

/**
 * Socket event listener that makes LiveMeetupActivity send its join-meetup message each time the
 * event fires; the event arguments are ignored.
 */
public final class LiveMeetupSocketCallback implements io.socket.emitter.Emitter.Listener {
    public final LiveMeetupActivity activity;

    public LiveMeetupSocketCallback(LiveMeetupActivity liveMeetupActivity) {
        this.activity = liveMeetupActivity;
    }

    @Override
    public final void call(Object[] args) {
        LiveMeetupActivity liveMeetupActivity = this.activity;
        // Emitter listeners can be called off the main thread, so the join is posted to the UI
        // thread.
        liveMeetupActivity.runOnUiThread(() -> liveMeetupActivity.sendJoinMeetup());
    }
}
