/*
 * Opens the profile of the blacklisted user in the clicked row. It finds the user in the adapter's
 * list by the holder's position and starts UserProfileActivity with that user's id.
 */
package app.admincontrol.fragments.callbacks;

import android.view.View;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.admincontrol.fragments.AdminBlackListFragment;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public final class BlackListProfileListener implements View.OnClickListener {

    public final AdminBlackListFragment.BlackListAdapter.ViewHolder holder;

    public BlackListProfileListener(AdminBlackListFragment.BlackListAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        AdminBlackListFragment.BlackListAdapter.ViewHolder viewHolder = this.holder;
        // The position is read at click time, so it matches the row's current place after earlier
        // removals.
        User user = viewHolder.adapter.blackListUsers.get(viewHolder.getAdapterPosition());
        UserProfileActivity.startWithUserId(viewHolder.adapter.fragment.requireContext(), user.id);
    }
}
