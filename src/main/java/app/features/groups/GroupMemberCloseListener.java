/*
 * Closes the group member list screen when the bound view is clicked. It finishes the held
 * activity first and then asks it to hide the soft keyboard.
 */
package app.features.groups;

import android.view.View;

import com.fenroza.app.features.groups.GroupMemberListActivity;

public final class GroupMemberCloseListener implements View.OnClickListener {
    public final GroupMemberListActivity activity;

    public GroupMemberCloseListener(GroupMemberListActivity groupMemberListActivity) {
        this.activity = groupMemberListActivity;
    }

    @Override
    public final void onClick(View view) {
        GroupMemberListActivity groupMemberListActivity = this.activity;
        groupMemberListActivity.finish();
        groupMemberListActivity.hideKeyboard();
    }
}
