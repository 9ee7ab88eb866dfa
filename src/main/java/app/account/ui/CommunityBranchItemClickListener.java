/*
 * Item click listener for the branch suggestions that reads the tapped entry by position from the
 * adapter's branch list, shows it in the branch text view, hides the suggestions and refreshes
 * state.
 */
package app.account.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.account.GetCommunityBranch;

public final class CommunityBranchItemClickListener implements AdapterView.OnItemClickListener {

    public final GetCommunityBranch branch;

    public CommunityBranchItemClickListener(GetCommunityBranch branch) {
        this.branch = branch;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedBranch = branch.branchAdapter.branches.get(position).getAsString();
        branch.branchTextView.setText(selectedBranch);
        branch.setSuggestionVisible(false);
        branch.refreshState();
        branch.refreshState();
        // The branch is added at once only in VIEW_ADD mode; other modes just keep the selection.
        if (branch.viewType.equals("VIEW_ADD")) {
            branch.addBranch();
        }
    }

}
