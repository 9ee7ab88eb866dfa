/*
 * Opens a chat card's media when tapped. A media URI with a non-empty path plays in the single
 * player screen. Failing that, a non-empty media name shows the thumbnail URI in the image viewer
 * along with the card's post image.
 */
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

  public ChatMediaClickListener(ChatItemLeftCardView cardView, Uri mediaUri, String mediaName, Uri thumbUri)
  {
    this.view = cardView;
    this.mediaUri = mediaUri;
    this.mediaName = mediaName;
    this.thumbUri = thumbUri;
  }

  @Override
  public void onClick(View view)
  {
    // Playable media wins over the image. The card's context must be a BaseLocationActivity, or
    // the cast on the next line throws.
    if ((this.mediaUri != null) && (!this.mediaUri.getPath().isEmpty()))
    {
      // The player starts for a result with request code 100, so the hosting activity's
      // onActivityResult receives it under that code.
      Intent intent = SinglePlayerActivity.createIntent(this.view.getContext(), 0, this.mediaUri, null);
      ((BaseLocationActivity)this.view.getContext()).startActivityForResult(intent, 100);
      return;
    }
    // When neither the URI path nor the name is set, the tap has no effect.
    if (!this.mediaName.isEmpty())
    {
      ImageViewerActivity.startWithUri(this.view.getContext(), this.thumbUri, this.view.postImage);
    }
  }
}
