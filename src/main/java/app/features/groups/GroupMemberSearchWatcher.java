/*
 * Restarts the group member list whenever the search text changes. Only afterTextChanged acts: it
 * zeroes searchPage and membersPage and shows the footer. It then calls loadMembers for empty
 * text, or searchMembers with the new text otherwise, so each edit starts a new request.
 */
package app.features.groups;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenroza.app.features.groups.GroupMemberListActivity;

public class GroupMemberSearchWatcher implements TextWatcher {
    public final GroupMemberListActivity activity;

    public GroupMemberSearchWatcher(final GroupMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        activity.searchPage = 0;
        activity.membersPage = 0;
        activity.setFooterVisible(true);
        if (s.length() == 0) {
            activity.loadMembers();
        } else {
            activity.searchMembers(activity, s.toString());
        }
    }
}
