package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import org.json.JSONObject;

import app.model.ChatMessage;

public final class ChatIncomingMessageRunnable
  implements Runnable
{
  public final ChatActivity activity;
  public final Object[] args;

  public ChatIncomingMessageRunnable(ChatActivity paramChatActivity, Object[] paramArrayOfObject)
  {
    this.activity = paramChatActivity;
    this.args = paramArrayOfObject;
  }

  @Override
  public final void run()
  {
    ChatMessage localChatMessage = new ChatMessage((JSONObject)this.args[0]);
    // Messages for other rooms are dropped. So is anything arriving before the history has loaded.
    if ((localChatMessage.getRoomId().equals(this.activity.roomId)) && (this.activity.messagesLoaded))
    {
      ChatMessageAdapter localChatMessageAdapter = this.activity.getMessageAdapter();
      // The loop checks at most the 49 newest entries. With 100 messages it checks indices 99 down
      // to 51; with 10, it checks all of them.
      int i = localChatMessageAdapter.messages.size();
      // skip the message if it is already among the most recent ones shown
      for (int j = i - 1; j > Math.max(-1, i - 50); j--)
      {
        if (localChatMessageAdapter.messages.get(j).getId().equals(localChatMessage.getId()))
          return;
      }
      this.activity.handleIncomingMessage(localChatMessage);
    }
  }
}
