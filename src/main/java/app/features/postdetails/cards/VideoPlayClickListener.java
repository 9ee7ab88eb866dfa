/*
 * Plays a post's video inline within the card. A tap with a non-empty URL builds an ExoPlayable
 * for it, attaches it to the card's playerView, prepares it and stores it on the card as handle.
 * Then the still image and placeholder are hidden, the container and player view shown, and handle
 * is told to play.
 */
package app.features.postdetails.cards;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenroza.app.custom.widgets.PostImageView;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;

import im.ene.toro.exoplayer.ExoPlayable;
import im.ene.toro.exoplayer.PlayableImpl;
import im.ene.toro.exoplayer.ToroExo;

public final class VideoPlayClickListener implements View.OnClickListener {
  public final PostDetailsCardView card;
  public final PostImageView image;
  public final ImageView placeholder;
  public final ProportionalLayout container;

  public VideoPlayClickListener(PostDetailsCardView PostDetailsCardView, PostImageView image, ImageView placeholder,
      ProportionalLayout container) {
    card = PostDetailsCardView;
    this.image = image;
    this.placeholder = placeholder;
    this.container = container;
  }

  @Override public final void onClick(View view) {
    String videoUrl = card.postData.getAsJsonPrimitive("video").getAsString();
    // An empty URL skips player creation; otherwise each tap builds a new player that replaces the
    // one in card.handle.
    if (!TextUtils.isEmpty(videoUrl)) {
      Uri videoUri = Uri.parse(videoUrl);

      // Create player
      card.handle = new ExoPlayable(ToroExo.with(card.getContext()).getDefaultCreator(), videoUri, "");
      ((ExoPlayable) card.handle).setPlayerView(card.playerView);
      ((ExoPlayable) card.handle).prepare(true);
    }
      // The views switch even when the URL is empty. card.handle must therefore already hold
      // a player from an earlier tap before the e() call below.
      image.setVisibility(View.GONE);
      placeholder.setVisibility(View.GONE);
      container.setVisibility(View.VISIBLE);
      card.playerView.setVisibility(View.VISIBLE);
      ((PlayableImpl) card.handle).play();
  }
}
