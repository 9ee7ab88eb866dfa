/*
 * Shared runnable that records a socket error as a CHAT_ISSUES analytics event; the connect-error
 * listener runs it on the UI thread.
 */
package app.meetups.callbacks;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class SocketErrorReporter implements Runnable {
  public static final SocketErrorReporter INSTANCE = new SocketErrorReporter();

  @Override
  public final void run() {
    String bannedWords = LiveMeetupActivity.bannedWordsString;

    FenrozaApp.sendAnalyticsEvent("CHAT_ISSUES", "SOCKET_ERROR");
  }
}
