/*
 * Socket listener that hands each event's arguments to a RoomClosedRunnable on the chat activity's
 * UI thread.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import io.socket.emitter.Emitter;

public final class ChatSocketRoomListener
  implements Emitter.Listener
{
  public final ChatActivity activity;

  public ChatSocketRoomListener(ChatActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void call(final Object[] args)
  {
    // The raw argument array is passed through unchanged, and the runnable reads it.
    this.activity.runOnUiThread(new RoomClosedRunnable(this.activity, args));
  }
}
