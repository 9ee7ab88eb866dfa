package app.search;

import app.navigation.AppRestarter;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.common.share.ShareUtils;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.search.SearchResultNewsPostCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;


/**
 * Handles the news card's save, unsave and share items. It always returns false, so a click is
 * never reported as consumed.
 */
public class PostMenuClickListener implements PopupMenu.OnMenuItemClickListener {
  public final SearchResultNewsPostCardView view;

  public PostMenuClickListener(SearchResultNewsPostCardView view) {
    this.view = view;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.save_post:
        // For guests, n_2.g0 is called with the context and no save request is sent.
        if (SessionPrefs.isGuestUser()) {
          AppRestarter.onGuestUserAction(view.getContext());
          return false;
        }
        ServiceManager.fenrozaServices.savePost(view.postId)
            .enqueue(new SavePostCallback(view));
        break;
      // Unsave has no guest check.
      case R.id.unsave_post:
        ServiceManager.fenrozaServices.unsavePost(view.postId)
            .enqueue(new UnsavePostCallback(view));
        break;
      case R.id.share_program:
        if (TextUtils.isEmpty(view.post.getPostShareText())) {
          view.post.getImage();
          view.post.getTitle();
          view.post.getUrlizedText();
          FenrozaApp.trackEvent("POST_DETAILS", "SHARE_ICON");
          String.valueOf(view.post.getId());
          SessionPrefs.prefs.getString("KEY_SHARE_URL", "https://api.example/");
          view.post.getUniqueUrl();
          throw null;
        }
        // A post with share text is shared with that text directly.
        ShareUtils.shareText(view.getContext(), "Share", view.post.getPostShareText());
        break;
      default:
        break;
    }
    return false;
  }
}
