/*
 * Toggles a user's group membership from a member card. A click calls the card listener's
 * onRemoveClick if the user is already a group chat member, otherwise onAddClick, passing the
 * user's id in both cases.
 */
package app.features.groups;

import android.view.View;

import com.fenroza.app.features.groups.CommunityMemberCardView;

public class MemberGroupToggleListener implements View.OnClickListener {
    public final CommunityMemberCardView view;

    public MemberGroupToggleListener(final CommunityMemberCardView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View view) {
        if (this.view.user.isGroupChatMember) {
            this.view.listener.onRemoveClick(this.view.user.id);
        } else {
            this.view.listener.onAddClick(this.view.user.id);
        }
    }
}
