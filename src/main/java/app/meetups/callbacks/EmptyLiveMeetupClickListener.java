/*
 * Shared stateless click listener, reached through INSTANCE; its onClick only reads
 * LiveMeetupActivity's static banned-words string and has no other effect.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class EmptyLiveMeetupClickListener implements View.OnClickListener {
  public static final EmptyLiveMeetupClickListener INSTANCE = new EmptyLiveMeetupClickListener();

  @Override
  public final void onClick(View v) {
    String bannedWords = LiveMeetupActivity.bannedWordsString;
  }
}
