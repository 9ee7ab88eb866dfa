/*
 * Socket listener that passes each event to a ChatRoomClosedRunnable on the chat activity's UI
 * thread.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import io.socket.emitter.Emitter;

public final class ChatSocketMediaListener
  implements Emitter.Listener
{
  public final ChatActivity activity;

  public ChatSocketMediaListener(ChatActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void call(final Object[] args)
  {
    // runOnUiThread runs the task at once when already on the UI thread and queues it otherwise.
    this.activity.runOnUiThread(new ChatRoomClosedRunnable(this.activity, args));
  }
}
