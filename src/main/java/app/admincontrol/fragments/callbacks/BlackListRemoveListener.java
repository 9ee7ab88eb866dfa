/*
 * Click handler for a row's remove button. It fetches the row's user, builds a
 * BlackListRemoveDialog with a title and a message naming the user and the community, and shows
 * it. The dialog makes the actual request.
 */
package app.admincontrol.fragments.callbacks;

import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.admincontrol.fragments.AdminBlackListFragment;

public final class BlackListRemoveListener implements View.OnClickListener {

    public final AdminBlackListFragment.BlackListAdapter.ViewHolder holder;

    public BlackListRemoveListener(AdminBlackListFragment.BlackListAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        AdminBlackListFragment.BlackListAdapter.ViewHolder viewHolder = this.holder;
        // The position is read at click time and handed to the dialog. On success the dialog
        // looks the user up again and removes that user's current row.
        int adapterPosition = viewHolder.getAdapterPosition();
        // getAdapterPosition gives -1 when the row is no longer bound to a position, for example
        // while it is being removed, so the click is ignored then.
        if (adapterPosition < 0) {
            return;
        }
        User user = viewHolder.adapter.blackListUsers.get(adapterPosition);
        AdminBlackListFragment.BlackListAdapter access = viewHolder.adapter;
        BlackListRemoveDialog dialog = new BlackListRemoveDialog(access, access.fragment.requireContext(), user, adapterPosition);
        // The icon is hidden and both text views are filled before show is called.
        dialog.hideIcon();
        dialog.titleView.setText("Remove from Blacklist");
        dialog.messageView.setText(user.firstName + " will now be able to access the community and all its features\n\nAre you sure you want to add " + user.firstName + " back to the " + SessionPrefs.getCommunityName() + " community?");
        dialog.show();
    }
}
