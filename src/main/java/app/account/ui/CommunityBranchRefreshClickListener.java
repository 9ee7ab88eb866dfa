/*
 * Click listener that asks the community branch view to load its branch list; each tap starts a
 * new call to loadBranches.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.GetCommunityBranch;

public final class CommunityBranchRefreshClickListener implements View.OnClickListener {

    public final GetCommunityBranch branch;

    public CommunityBranchRefreshClickListener(GetCommunityBranch branch) {
        this.branch = branch;
    }

    @Override
    public final void onClick(View v) {
        branch.loadBranches();
    }

}
