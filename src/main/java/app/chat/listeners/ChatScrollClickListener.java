package app.chat.listeners;

import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;

public class ChatScrollClickListener
  implements View.OnClickListener
{
  public final ChatActivity activity;

  public ChatScrollClickListener(ChatActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Runs RequestInputFocus 100 ms after the tap, on the UI thread that owns the message input.
    this.activity.messageInput.postDelayed(new RequestInputFocus(this), 100L);
  }
}
