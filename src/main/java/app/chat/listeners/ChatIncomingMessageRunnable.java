/*
 * Turns the first socket event argument into a ChatMessage and hands it to the chat activity. This
 * happens only when the message belongs to the open room, the history has loaded, and no copy is
 * among the latest entries shown.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import org.json.JSONObject;

import app.model.ChatMessage;

public final class ChatIncomingMessageRunnable
  implements Runnable
{
  public final ChatActivity activity;
  public final Object[] args;

  public ChatIncomingMessageRunnable(ChatActivity activity, Object[] args)
  {
    this.activity = activity;
    this.args = args;
  }

  @Override
  public final void run()
  {
    ChatMessage message = new ChatMessage((JSONObject)this.args[0]);
    // Messages for another room, or that arrive before messagesLoaded is set, are dropped.
    if ((message.getRoomId().equals(this.activity.roomId)) && (this.activity.messagesLoaded))
    {
      ChatMessageAdapter adapter = this.activity.getMessageAdapter();
      int messageCount = adapter.messages.size();
      // skip the message if it is already among the most recent ones shown
      for (int j = messageCount - 1; j > Math.max(-1, messageCount - 50); j--)
      {
        // The loop checks at most the last 49 entries. With 120 messages j runs from 119 down to
        // 71. With 10 messages max gives -1, so j runs from 9 down to 0.
        if (adapter.messages.get(j).getId().equals(message.getId()))
          return;
      }
      this.activity.handleIncomingMessage(message);
    }
  }
}
