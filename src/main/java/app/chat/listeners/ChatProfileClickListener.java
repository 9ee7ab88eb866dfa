/*
 * Opens the remote chat partner's profile screen when tapped, then finishes the chat screen.
 */
package app.chat.listeners;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public class ChatProfileClickListener
  implements View.OnClickListener
{
  public final ChatActivity activity;

  public ChatProfileClickListener(ChatActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, UserProfileActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The profile screen receives the partner's id under the extra key argUserID.
    intent.putExtra("argUserID", this.activity.remoteUserId);
    this.activity.startActivity(intent);
    // The chat screen is finished only after startActivity has been called for the profile.
    this.activity.finish();
  }
}
