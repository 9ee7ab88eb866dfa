/*
 * Routes choices from a member card's popup menu to the card's listener, passing the card user's
 * id. make_as_admin goes to onMakeAdmin, remove_as_admin to onRemoveAdmin, and remove_from_group
 * to onRemoveClick.
 */
package app.features.groups;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenroza.app.features.groups.CommunityMemberCardView;
import com.fenroza.moschool.R;

import java.util.Objects;

public final class MemberMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CommunityMemberCardView view;

    public MemberMenuClickListener(CommunityMemberCardView communityMemberCardView) {
        this.view = communityMemberCardView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CommunityMemberCardView communityMemberCardView = this.view;
        // Throws before reading the menu item if the listener holds no card.
        Objects.requireNonNull(communityMemberCardView);
        int itemId = menuItem.getItemId();
        if (itemId != R.id.make_as_admin) {
            if (itemId != R.id.remove_as_admin) {
                if (itemId != R.id.remove_from_group) {
                    // Any other item id returns false so the menu can treat the click as
                    // unhandled; the three matched ids return true.
                    return false;
                }
                communityMemberCardView.listener.onRemoveClick(communityMemberCardView.user.id);
            } else {
                communityMemberCardView.listener.onRemoveAdmin(communityMemberCardView.user.id);
            }
        } else {
            communityMemberCardView.listener.onMakeAdmin(communityMemberCardView.user.id);
        }
        return true;
    }
}
