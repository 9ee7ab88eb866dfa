/*
 * Restarts member loading from scratch when the loading page's retry is pressed. Both page
 * counters on the add-member activity are zeroed before loadMembers is called.
 */
package app.features.groups;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.groups.AddGroupMemberActivity;

public class AddMemberRetryListener implements LoadingPage.LoadingListener {
    public final AddGroupMemberActivity activity;

    public AddMemberRetryListener(AddGroupMemberActivity addGroupMemberActivity) {
        this.activity = addGroupMemberActivity;
    }

    @Override
    public void onRetry() {
        activity.searchPage = 0;
        activity.currentPage = 0;
        activity.loadMembers();
    }
}
