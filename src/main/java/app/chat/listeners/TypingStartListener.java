/*
 * Socket listener that hands each typing event's arguments to a TypingStartRunnable on the chat
 * activity's UI thread.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import io.socket.emitter.Emitter;

public final class TypingStartListener
  implements Emitter.Listener
{
  public final ChatActivity activity;

  public TypingStartListener(ChatActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void call(final Object[] args)
  {
    // runOnUiThread runs the task at once when already on the UI thread and queues it otherwise.
    this.activity.runOnUiThread(new TypingStartRunnable(this.activity, args));
  }
}
