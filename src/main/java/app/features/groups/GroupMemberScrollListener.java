/*
 * Feeds endless scrolling on the group member list. When the base scroll listener asks for more
 * rows, it either runs searchMembers with the current search text or, with an empty box, shows the
 * footer and calls loadMembers.
 */
package app.features.groups;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;
import com.fenroza.app.features.groups.GroupMemberListActivity;

public class GroupMemberScrollListener extends RecyclerPageScrollListener {
    public final GroupMemberListActivity activity;

    public GroupMemberScrollListener(final GroupMemberListActivity activity, final LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    public void loadMore(final int page, final int totalItemsCount) {
        // The page and totalItemsCount arguments are not used; only the search box contents choose
        // between search and plain loading.
        if (activity.editTextSearch.getText().length() != 0) {
            activity.searchMembers(activity, activity.editTextSearch.getText().toString());
        } else {
            activity.setFooterVisible(true);
            activity.loadMembers();
        }
    }
}
