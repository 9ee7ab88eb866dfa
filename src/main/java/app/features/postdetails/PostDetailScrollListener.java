/*
 * Feeds the mention list's paging into the activity: the three scroll-direction hooks do nothing,
 * and loadMore asks for the requested page of mentions.
 */
package app.features.postdetails;

import app.ui.scroll.ScrollDirectionListener;
import com.fenroza.app.features.posts.details.PostDetailActivity;

public class PostDetailScrollListener extends ScrollDirectionListener {
  public final PostDetailActivity activity;

  public PostDetailScrollListener(PostDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollDown() {

  }

  @Override public void onScrollUp() {

  }

  @Override public void onScrollStopped() {

  }

  @Override public void loadMore(int page, int totalItemsCount) {
    // The activity's current hintText is passed again, so each further page continues the same
    // mention query.
    PostDetailActivity.fetchMentions(activity, page, activity.hintText);
  }
}
