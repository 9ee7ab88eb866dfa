/*
 * Opens the full-screen image viewer for one post image when tapped, passing the URL fixed at
 * construction together with the tapped PostImageView, so each image needs its own listener.
 */
package app.features.postdetails.cards;

import android.net.Uri;
import android.view.View;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.custom.widgets.PostImageView;
import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;

public final class ImageClickListener implements View.OnClickListener {
  public final PostDetailsCardView card;
  public final String url;
  public final PostImageView image;

  public ImageClickListener(PostDetailsCardView PostDetailsCardView, String url, PostImageView image) {
    card = PostDetailsCardView;
    this.url = url;
    this.image = image;
  }

  @Override public final void onClick(View view) {
    Uri uri = Uri.parse(url);
    ImageViewerActivity.startWithUri(card.getContext() , uri, image);
  }
}
