/*
 * Closes the add-member screen when the bound view is clicked. The held activity is finished first
 * and then asked to hide the soft keyboard.
 */
package app.features.groups;

import android.view.View;

import com.fenroza.app.features.groups.AddGroupMemberActivity;

public final class AddMemberFinishClickListener implements View.OnClickListener {
    public final AddGroupMemberActivity activity;

    public AddMemberFinishClickListener(AddGroupMemberActivity addGroupMemberActivity) {
        this.activity = addGroupMemberActivity;
    }

    @Override
    public final void onClick(View view) {
        AddGroupMemberActivity addGroupMemberActivity = this.activity;
        addGroupMemberActivity.finish();
        addGroupMemberActivity.hideKeyboard();
    }
}
