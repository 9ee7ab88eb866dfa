/*
 * Feeds endless scrolling on the add-member list. When the base scroll listener asks for more
 * rows, the activity either runs searchMembers with the current search text or, if the search box
 * is empty, turns on the shadow and calls loadMembers.
 */
package app.features.groups;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;
import com.fenroza.app.features.groups.AddGroupMemberActivity;

public class AddMemberScrollListener extends RecyclerPageScrollListener {
    public final AddGroupMemberActivity activity;

    public AddMemberScrollListener(final AddGroupMemberActivity activity, final LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    public void loadMore(final int page, final int totalItemsCount) {
        // The page and totalItemsCount arguments are not used here; only whether the search box
        // holds text decides which request runs.
        if (this.activity.editTextSearch.getText().length() != 0) {
            activity.searchMembers(activity, activity.editTextSearch.getText().toString());
        } else {
            this.activity.toggleShadow(true);
            this.activity.loadMembers();
        }
    }
}
