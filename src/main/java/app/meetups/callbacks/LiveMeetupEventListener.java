/*
 * Socket event listener that wraps the event arguments and the activity in a
 * TypingIndicatorRunnable and runs it on the activity's UI thread.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class LiveMeetupEventListener implements io.socket.emitter.Emitter.Listener {

    public final LiveMeetupActivity activity;

    public LiveMeetupEventListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        activity.runOnUiThread(new TypingIndicatorRunnable(this.activity, args));
    }
}
