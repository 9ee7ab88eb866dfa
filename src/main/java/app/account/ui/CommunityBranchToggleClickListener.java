/*
 * Click listener that shows the branch suggestions; it only ever passes true, and hiding them is
 * done by the item click listener.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.GetCommunityBranch;

public final class CommunityBranchToggleClickListener implements View.OnClickListener {

    public final GetCommunityBranch branch;

    public CommunityBranchToggleClickListener(GetCommunityBranch branch) {
        this.branch = branch;
    }

    @Override
    public final void onClick(View v) {
        branch.setSuggestionVisible(true);
    }

}
