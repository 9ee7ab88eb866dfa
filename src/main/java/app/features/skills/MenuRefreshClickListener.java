/*
 * Opens the profile's popup menu after fitting its items to the cached user. The admin entry reads
 * Dismiss or Make depending on the admin flag, and the chat entry shows only for an APPROVED chat
 * status. The block entry reads Unblock only when the current user did the blocking. The header
 * icon switches to its selected look before the menu shows.
 */
package app.features.skills;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.data.FriendRequestState;
import app.util.SessionPrefs;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;
import androidx.appcompat.widget.PopupMenu;

public class MenuRefreshClickListener implements View.OnClickListener {
  public final UserProfileActivity profileActivity;
  public final MenuItem adminMenuItem;
  public final MenuItem chatMenuItem;
  public final MenuItem blockMenuItem;
  public final ImageView imageView;
  public final PopupMenu actionMode;

  public MenuRefreshClickListener(UserProfileActivity activity, MenuItem adminMenuItem, MenuItem chatMenuItem, MenuItem blockMenuItem, ImageView imageView, PopupMenu actionMode) {
    this.profileActivity = activity;
    this.adminMenuItem = adminMenuItem;
    this.chatMenuItem = chatMenuItem;
    this.blockMenuItem = blockMenuItem;
    this.imageView = imageView;
    this.actionMode = actionMode;
  }

  @Override
  public void onClick(View view) {
    final String userStatus = profileActivity.user.chatStatus;

    adminMenuItem.setTitle(profileActivity.user.isAdmin ? "Dismiss as admin" : "Make community admin");
    if (FriendRequestState.APPROVED.get().equals(userStatus)) {
      chatMenuItem.setVisible(true);
    } else {
      chatMenuItem.setVisible(false);
    }

    // Example: a blockedBy holding another user's id gives Block user; a blockedBy holding our own
    // id, as BlockUserDialog sets it, gives Unblock user.
    if ("".equals(profileActivity.user.blockedBy) ||
        !SessionPrefs.getUserId().equals(profileActivity.user.blockedBy)) {
      blockMenuItem.setTitle("Block user");
    } else {
      blockMenuItem.setTitle("Unblock user");
    }

    imageView.setImageResource(R.drawable.header_menu_selected);
    actionMode.show();
  }
}
