/*
 * Reacts to gestures on a post's multi-image view: scrolling, selecting, deleting and emptying do
 * nothing, and only a long press opens ImageViewerActivity at the pressed index.
 */
package app.features.postdetails.cards;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;

public class MultipleImageClickListener  implements MultipleImageView.MultipleImageViewListener {

  public final PostDetailsCardView card;
  public final JsonArray images;

  public MultipleImageClickListener(PostDetailsCardView card, JsonArray images) {
    this.card = card;
    this.images = images;
  }

  @Override public void onImageScrolled(int i) {

  }

  @Override public void onImageSelected(int i) {

  }

  @Override public void onImagesEmpty() {

  }

  @Override public void onImageDeleted(int i) {

  }

  @Override public void onImageLongPressed(int i) {
    Intent intent = new Intent(card.getContext(), ImageViewerActivity.class);
    // The whole images array goes over as its JSON text, with i as the starting position.
    intent.putExtra("multiple_image_url", images.toString());
    intent.putExtra("multiple_image_position", i);
    // The cast below needs card's context to be an Activity; the fades replace the default
    // transition for this start.
    card.getContext().startActivity(intent);
    ((Activity) card.getContext()).overridePendingTransition(android.R.anim.fade_in,
      android.R.anim.fade_out);
  }
}
