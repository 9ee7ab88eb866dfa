/*
 * Records an analytics event for the manage-members search field on each click of the bound view.
 * The activity argument is not kept.
 */
package app.features.groups;

import android.view.View;

import app.util.AppUtils;
import com.fenroza.app.features.groups.GroupMemberListActivity;

public class GroupMemberSearchClickListener implements View.OnClickListener {
    public GroupMemberSearchClickListener(GroupMemberListActivity groupMemberListActivity) {
    }

    @Override
    public void onClick(View view) {
        AppUtils.logEvent("Clicked on Search in Manage Members");
    }
}
