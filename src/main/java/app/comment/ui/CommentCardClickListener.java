/*
 * Opens the post detail screen when a view it is attached to is clicked. The post id is read from
 * the card when the click happens, so it reflects the card's postId at that moment, not at
 * construction.
 */
package app.comment.ui;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public class CommentCardClickListener implements View.OnClickListener {

  public final CommentCardView cardView;

  public CommentCardClickListener(CommentCardView cardView) {
    this.cardView = cardView;
  }

  @Override
  public void onClick(View view) {
    Intent i = new Intent(cardView.getContext(), PostDetailActivity.class);
    i.putExtra("argPostId", cardView.postId);
    cardView.getContext().startActivity(i);
  }
}
