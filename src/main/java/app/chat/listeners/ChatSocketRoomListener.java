package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import r.f.c.a.a_2;

public final class ChatSocketRoomListener
  implements a_2
{
  public final ChatActivity activity;

  public ChatSocketRoomListener(ChatActivity paramChatActivity)
  {
    this.activity = paramChatActivity;
  }

  @Override
  public final void call(final Object[] paramArrayOfObject)
  {
    // Hands the raw event args to RoomClosedRunnable on the UI thread. runOnUiThread runs it at
    // once if already there.
    this.activity.runOnUiThread(new RoomClosedRunnable(this.activity, paramArrayOfObject));
  }
}
