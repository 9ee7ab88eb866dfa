package app.chat.listeners;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public class ChatProfileClickListener
  implements View.OnClickListener
{
  public final ChatActivity activity;

  public ChatProfileClickListener(ChatActivity paramChatActivity)
  {
    this.activity = paramChatActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, UserProfileActivity.class);
    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The profile screen expects the user id under the argUserID key.
    localIntent.putExtra("argUserID", this.activity.remoteUserId);
    this.activity.startActivity(localIntent);
    // Finishing the chat after the profile starts means back from the profile does not return to
    // this chat.
    this.activity.finish();
  }
}
