/*
 * Records an analytics event for the add-members search field on each click of the bound view. The
 * activity passed to the constructor is not kept.
 */
package app.features.groups;

import android.view.View;

import app.util.AppUtils;
import com.fenroza.app.features.groups.AddGroupMemberActivity;

public class AddMemberSearchClickListener implements View.OnClickListener {
    public AddMemberSearchClickListener(AddGroupMemberActivity addGroupMemberActivity) {
    }

    @Override
    public void onClick(View view) {
        AppUtils.logEvent("Clicked on Search in Add Members");
    }
}
