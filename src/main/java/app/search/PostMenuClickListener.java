/*
 * Handles the news card's popup menu. Save and unsave send a request whose callback updates the
 * card. Share either sends the post's ready-made share text or builds a message with a link and
 * shares it with the post image.
 */
package app.search;

import app.navigation.AppRestarter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.common.share.ShareUtils;
import app.image.save.ImageSaveCallback;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.search.SearchResultNewsPostCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;


public class PostMenuClickListener implements PopupMenu.OnMenuItemClickListener {
  public final SearchResultNewsPostCardView view;

  public PostMenuClickListener(SearchResultNewsPostCardView view) {
    this.view = view;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.save_post:
        // A guest is sent to the guest-action handler and no save request is made.
        if (SessionPrefs.isGuestUser()) {
          AppRestarter.onGuestUserAction(view.getContext());
          return false;
        }
        ServiceManager.fenrozaServices.savePost(view.postId)
            .enqueue(new SavePostCallback(view));
        break;
      case R.id.unsave_post:
        ServiceManager.fenrozaServices.unsavePost(view.postId)
            .enqueue(new UnsavePostCallback(view));
        break;
      case R.id.share_program:
        // Only a post without share text builds its own message; otherwise the ready-made text is
        // shared as it stands.
        if (TextUtils.isEmpty(view.post.getPostShareText())) {
          String image = view.post.getImage();
          String title = view.post.getTitle();
          String text = view.post.getUrlizedText().trim();
          FenrozaApp.trackEvent("POST_DETAILS", "SHARE_ICON");
          String id = String.valueOf(view.post.getId());
          // The link is the KEY_SHARE_URL base, "/post/", the unique url and "?p_id=" with the id.
          String link = SessionPrefs.prefs.getString("KEY_SHARE_URL", "https://api.example/") + "/post/"
              + view.post.getUniqueUrl() + "?p_id=" + id;
          // The message is the share prompt string, a space and the link, then the title and the
          // trimmed text, each on its own line.
          final String message = view.getContext().getString(R.string.p_share_post_type_meet_text) + " " + link
              + "\n " + title + "\n " + text;
          // The share starts once the post image is saved.
          ShareUtils.saveImageForShare(image, new ImageSaveCallback() {
            @Override public void onImageSaved(Uri uri) {
              ShareUtils.shareImageToWhatsApp(view.getContext(), message, uri.toString());
            }

            // If the image cannot be saved, nothing is shared and no message is shown.
            @Override public void onImageSaveFailed() {
            }
          }, view.getContext());
          break;
        }
        ShareUtils.shareText(view.getContext(), "Share", view.post.getPostShareText());
        break;
      default:
        break;
    }
    // Every item, handled or not, returns false.
    return false;
  }
}
