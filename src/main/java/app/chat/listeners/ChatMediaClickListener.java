package app.chat.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.chat.ChatItemLeftCardView;
import com.fenroza.app.features.toro.SinglePlayerActivity;

import app.common.listeners.BaseLocationActivity;

public class ChatMediaClickListener
  implements View.OnClickListener
{
  public final Uri mediaUri;
  public final String mediaName;
  public final Uri thumbUri;
  public final ChatItemLeftCardView view;

  public ChatMediaClickListener(ChatItemLeftCardView paramChatItemLeftCardView, Uri paramUri1, String paramString, Uri paramUri2)
  {
    this.view = paramChatItemLeftCardView;
    this.mediaUri = paramUri1;
    this.mediaName = paramString;
    this.thumbUri = paramUri2;
  }

  @Override
  public void onClick(View paramView)
  {
    // A non-empty media path wins. It opens the player and returns, so the image viewer is never
    // reached.
    if ((this.mediaUri != null) && (!this.mediaUri.getPath().isEmpty()))
    {
      // The view's context must be a BaseLocationActivity. It is cast to one to start the player
      // for result with request code 100.
      Intent localIntent = SinglePlayerActivity.createIntent(this.view.getContext(), 0, this.mediaUri, null);
      ((BaseLocationActivity)this.view.getContext()).startActivityForResult(localIntent, 100);
      return;
    }
    // With no playable media, a non-empty mediaName opens thumbUri in the image viewer. mediaName
    // must be non-null.
    if (!this.mediaName.isEmpty())
    {
      ImageViewerActivity.startWithUri(this.view.getContext(), this.thumbUri, this.view.postImage);
    }
  }
}
