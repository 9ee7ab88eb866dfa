/*
 * Restarts the group member list after a load error. On retry it zeroes searchPage and
 * membersPage, empties the search box, and then calls loadMembers.
 */
package app.features.groups;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.groups.GroupMemberListActivity;

public class GroupMemberRetryListener implements LoadingPage.LoadingListener {
    public final GroupMemberListActivity activity;

    public GroupMemberRetryListener(GroupMemberListActivity chatOptimisedActivity) {
        this.activity = chatOptimisedActivity;
    }

    @Override
    public void onRetry() {
        activity.searchPage = 0;
        activity.membersPage = 0;
        activity.editTextSearch.setText("");
        activity.loadMembers();
    }
}
