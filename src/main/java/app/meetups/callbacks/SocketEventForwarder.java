/*
 * Socket event listener that hands each event's arguments to a RoomEndRunnable and runs it on the
 * live meetup activity's UI thread.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class SocketEventForwarder implements io.socket.emitter.Emitter.Listener {
    public final LiveMeetupActivity activity;

    public SocketEventForwarder(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        this.activity.runOnUiThread(new RoomEndRunnable(this.activity, args));
    }
}
