/*
 * Socket connect listener that ignores its event arguments and posts
 * EmptyLiveMeetupRunnable.INSTANCE to the live meetup activity's UI thread.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class LiveMeetupConnectListener implements io.socket.emitter.Emitter.Listener {

    public final LiveMeetupActivity activity;

    public LiveMeetupConnectListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        activity.runOnUiThread(EmptyLiveMeetupRunnable.INSTANCE);
    }

}
