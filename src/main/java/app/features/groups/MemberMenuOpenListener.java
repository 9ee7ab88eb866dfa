/*
 * Opens a member card's popup menu so it offers only the admin action that fits the user. On
 * click, adminItem is shown for a non-admin and memberItem for an admin, so exactly one of the two
 * is visible, and then the menu is shown.
 */
package app.features.groups;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.fenroza.app.features.groups.CommunityMemberCardView;

public class MemberMenuOpenListener implements View.OnClickListener {
    public final CommunityMemberCardView view;
    public final MenuItem adminItem;
    public final MenuItem memberItem;
    public final PopupMenu menu;

    public MemberMenuOpenListener(final CommunityMemberCardView view, final MenuItem adminItem, final MenuItem memberItem, final PopupMenu menu) {
        this.view = view;
        this.adminItem = adminItem;
        this.memberItem = memberItem;
        this.menu = menu;
    }

    @Override
    public void onClick(final View view) {
        // Visibility is recomputed on every click, so a change in admin status since the last
        // opening is reflected.
        adminItem.setVisible(!this.view.user.isGroupAdmin());
        memberItem.setVisible(this.view.user.isGroupAdmin());
        menu.show();
    }
}
