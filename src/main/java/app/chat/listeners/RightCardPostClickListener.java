/*
 * Opens the post details screen for the post linked in a right-side chat card, passing its id
 * under argPostId.
 */
package app.chat.listeners;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.chat.ChatItemRightCardView;
import com.fenroza.app.features.posts.details.PostDetailActivity;

public class RightCardPostClickListener
  implements View.OnClickListener
{
  public final String postId;
  public final ChatItemRightCardView view;

  public RightCardPostClickListener(ChatItemRightCardView cardView, String postId)
  {
    this.view = cardView;
    this.postId = postId;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.view.getContext(), PostDetailActivity.class);
    intent.putExtra("argPostId", this.postId);
    // The clicked view is ignored. The card given at construction supplies the context that starts
    // the screen.
    this.view.getContext().startActivity(intent);
  }
}
