/*
 * Shared stateless runnable, reached through INSTANCE, whose run only reads LiveMeetupActivity's
 * static banned-words string.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class EmptyLiveMeetupRunnable implements Runnable {
  public static final EmptyLiveMeetupRunnable INSTANCE = new EmptyLiveMeetupRunnable();

  @Override
  public final void run() {
    String bannedWords = LiveMeetupActivity.bannedWordsString;
  }
}
