/*
 * Mutable holder grouping the context, video URI and listener, kept in PostDetailsCardController's
 * player field.
 */
package app.features.postdetails.cards;

import android.content.Context;
import android.net.Uri;

public class PlayerParams {
  public Context context;
  public Uri uri;
  public PostDetailsCardController.Listener listener;

  public PlayerParams(Context context, Uri uri, PostDetailsCardController.Listener listener) {
    this.context = context;
    this.uri = uri;
    this.listener = listener;
  }
}
