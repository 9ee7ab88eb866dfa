/*
 * Opens the post's video in SinglePlayerActivity when tapped, building the intent from the video
 * URL in postData and the card's post id.
 */
package app.features.postdetails.cards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;
import com.fenroza.app.features.toro.SinglePlayerActivity;

import app.common.listeners.BaseLocationActivity;

public final class VideoClickListener implements View.OnClickListener {
  public final PostDetailsCardView card;

  public VideoClickListener(PostDetailsCardView PostDetailsCardView) {
    card = PostDetailsCardView;
  }

  @Override public final void onClick(View view) {
    Uri videoUri = Uri.parse(card.postData.getAsJsonPrimitive("video").getAsString());
      // postId must be a decimal integer string or parseInt throws NumberFormatException; the
      // result returns to the activity under request code 569.
      Intent intent = SinglePlayerActivity.createIntentWithDelete(card.context, 0, videoUri, null,
        false, Integer.parseInt(card.postId));
      ((BaseLocationActivity) card.context).startActivityForResult(intent, 569);
  }
}
