/*
 * Opens the detail screen for a numeric post id, converted to a string with no third argument,
 * then fades out the top bar's active view.
 */
package app.ui.topbar;

import android.view.View;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.features.posts.details.PostDetailActivity;

public final class PostDetailClickListener implements View.OnClickListener {
  public final SmartTopBar topBar;
  public final int postId;

  @Override
  public final void onClick(View __) {
    final SmartTopBar topBar = this.topBar;
    final int postId = this.postId;
    PostDetailActivity.open(topBar.getContext(), String.valueOf(postId), null);
    topBar.fadeOutActiveView();
  }

  public PostDetailClickListener(SmartTopBar topBar, int postId) {
    this.topBar = topBar;
    this.postId = postId;
  }
}
