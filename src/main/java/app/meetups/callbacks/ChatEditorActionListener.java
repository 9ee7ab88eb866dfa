/*
 * Editor-action listener for the chat input that sends the current text, with its mentions, when
 * an Enter key press arrives.
 */
package app.meetups.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class ChatEditorActionListener implements TextView.OnEditorActionListener {
  public final LiveMeetupActivity activity;

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Action id 0 (IME_NULL) is what an Enter key reports, and requiring ACTION_DOWN keeps the
    // key-up from sending a second time.
    if (actionId == 0 && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
      activity.sendChatMessage(activity.chatEditText.getMentionText(), null, null);
    }
    // Returning false leaves the event unconsumed.
    return false;
  }

  public ChatEditorActionListener(LiveMeetupActivity activity) {
    super();
    this.activity = activity;
  }
}
