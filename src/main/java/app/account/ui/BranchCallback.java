package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.GetCommunityBranch;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import c.q.d.n_2;
import c.q.d.q_2;
import retrofit2.Response;

public class BranchCallback extends ResponseCallback {
    public final GetCommunityBranch branch;

    public BranchCallback(GetCommunityBranch branch) {
        this.branch = branch;
    }

    @Override
    public void onResult(Object body, Response response) {
        q_2 apiResponse = (q_2) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            n_2 branches = apiResponse.g().q("branches");
            // No branches goes to onNoBranchesFound. A single branch is filled in directly with
            // picking disabled. Several branches go to the suggestion list.
            if (branches.size() == 0) {
                branch.onNoBranchesFound();
            } else if (branches.size() == 1) {
                String branchName = branches.m(0).i();
                // Dropping the listener and hiding the dropdown stops the user from changing the
                // only branch.
                branch.branchName.setOnClickListener(null);
                branch.branchName.setText(branchName);
                branch.dropDown.setVisibility(View.GONE);
                branch.updateNextButtonState();
            } else {
                branch.branchAdapter.branches = branches;
                branch.branchAdapter.notifyDataSetChanged();
                branch.setSuggestionVisible(true);
            }
        }
    }
}
