/*
 * Opens the add-member screen from the group member list. On click it builds an explicit intent
 * for AddGroupMemberActivity and copies the group's id, image, title and description into extras
 * under GROUP_ID, GROUP_IMAGE, GROUP_TITLE and GROUP_DESCRIPTION before starting it. The receiving
 * screen must read these same keys.
 */
package app.features.groups;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.groups.AddGroupMemberActivity;
import com.fenroza.app.features.groups.GroupMemberListActivity;

import java.util.Objects;

public final class GroupMemberAddClickListener implements View.OnClickListener {
    public final GroupMemberListActivity activity;

    public GroupMemberAddClickListener(GroupMemberListActivity groupMemberListActivity) {
        this.activity = groupMemberListActivity;
    }

    @Override
    public final void onClick(final View view) {
        final GroupMemberListActivity groupMemberListActivity = this.activity;
        // Fails fast with a NullPointerException if the listener was built with a null activity,
        // before any intent is made.
        Objects.requireNonNull(groupMemberListActivity);
        final Intent intent = new Intent(groupMemberListActivity, AddGroupMemberActivity.class);
        intent.putExtra("GROUP_ID", groupMemberListActivity.groupId);
        intent.putExtra("GROUP_IMAGE", groupMemberListActivity.groupImage);
        intent.putExtra("GROUP_TITLE", groupMemberListActivity.groupTitle);
        intent.putExtra("GROUP_DESCRIPTION", groupMemberListActivity.groupDescription);
        groupMemberListActivity.startActivity(intent);
    }
}
