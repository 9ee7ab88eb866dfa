/*
 * On click, posts a LiveMeetupFocusRunnable for the same activity to the chat input's message
 * queue with a 100 ms delay, rather than running it inside the click.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class ChatEditFocusClickListener implements View.OnClickListener {
  public final LiveMeetupActivity activity;

  @Override
  public final void onClick(View v) {
    activity.chatEditText.postDelayed(new LiveMeetupFocusRunnable(activity), 100L);
  }

  public ChatEditFocusClickListener(LiveMeetupActivity activity) {
    super();
    this.activity = activity;
  }
}
