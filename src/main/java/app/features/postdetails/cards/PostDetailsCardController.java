/*
 * Holds a post-details card with its player parameters and updates the card's comment header: the
 * count label's visibility and text, and whether the earlier-comments footer shows. The
 * constructor only builds player; card must be assigned separately, since findView uses it
 * directly while the update methods do nothing while it is null.
 */
package app.features.postdetails.cards;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.ui.util.UiHelpers;

import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;

public class PostDetailsCardController {
  public PostDetailsCardView card;
  public PlayerParams player;

  public PostDetailsCardController(Context context, Uri uri, Listener listener) {
    player = new PlayerParams(context, uri, listener);
  }

  public interface Listener {
    void onCancel();

    void onError(String status);
  }

  /**
   * Delegates to the card, so calling it before card is set throws NullPointerException.
   */
  public <T extends View> T findView(int id) {
    return card.findViewById(id);
  }

  public void updateCount(int total, int count) {
    if (card != null) {
      // A count of zero hides the label, but its text is still rewritten below.
      if (count == 0) {
        card.commentsCount.setVisibility(View.GONE);
      } else {
        card.commentsCount.setVisibility(View.VISIBLE);
      }
      String text;
      if ("QUESTION".equals(card.postType)) {
        text = "ANSWERS";
      } else {
        text = "COMMENTS";
      }

      // Count 3 of total 10 shows "COMMENTS (3/10)"; count 10 of total 10, or a count above total,
      // shows "COMMENTS (10)".
      if (count < total) {
        UiHelpers.appendAndShow(new StringBuilder().append(text).append(" (")
          .append(count)
          .append("/")
          .append(total), ")", card.commentsCount);
      } else {
        card.commentsCount.setText(text +
          " ("
          + count
          + ")");
      }
    }
  }

  public void setFooterVisible(boolean visible) {
    if (card != null && card.showPreviousComments != null) {
      if (visible) {
        card.showPreviousComments.setVisibility(View.VISIBLE);
      } else {
        card.showPreviousComments.setVisibility(View.GONE);
      }
    }
  }
}
