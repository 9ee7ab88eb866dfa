/*
 * Socket connect-error listener that ignores the error arguments and runs the shared
 * SocketErrorReporter on the UI thread.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class LiveMeetupConnectErrorListener implements io.socket.emitter.Emitter.Listener {
  public final LiveMeetupActivity activity;

  @Override
  public final void call(Object[] args) {
    activity.runOnUiThread(SocketErrorReporter.INSTANCE);
  }

  public LiveMeetupConnectErrorListener(LiveMeetupActivity activity) {
    super();
    this.activity = activity;
  }
}
