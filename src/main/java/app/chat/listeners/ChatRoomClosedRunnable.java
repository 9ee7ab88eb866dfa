/*
 * Runs on the UI thread for a room socket event and reads room_id from the first argument. When it
 * matches the open room, the blocked user is cleared, the input state is refreshed and a
 * ChatRefreshEvent(true) is posted on the default EventBus.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

import app.model2.ChatRefreshEvent;

public final class ChatRoomClosedRunnable
  implements Runnable
{
  public final ChatActivity activity;
  public final Object[] args;

  public ChatRoomClosedRunnable(ChatActivity activity, Object[] args)
  {
    this.activity = activity;
    this.args = args;
  }

  @Override
  public final void run()
  {
    try
    {
      String roomId = ((JSONObject)this.args[0]).getString("room_id");
      if (this.activity.roomId.equals(roomId))
      {
        // Cleared before updateInputState runs, so that call sees the empty value.
        this.activity.blockedUserId = "";
        this.activity.updateInputState();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatRefreshEvent(true));
      }
    }
    catch (JSONException e)
    {
      // A payload without room_id is reported to Crashlytics and leaves the screen unchanged.
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }
}
