/*
 * Fills the branch picker of a GetCommunityBranch screen from the "branches" array of a passing
 * response. It picks one of three layouts by how many branches came back.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.GetCommunityBranch;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class BranchCallback extends ResponseCallback {
    public final GetCommunityBranch branch;

    public BranchCallback(GetCommunityBranch branch) {
        this.branch = branch;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement apiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            JsonArray branches = apiResponse.getAsJsonObject().getAsJsonArray("branches");
            // Zero branches hands control back to the screen. Exactly one is fixed into the name
            // field with no picker, and two or more feed the suggestion list.
            if (branches.size() == 0) {
                branch.onNoBranchesFound();
            } else if (branches.size() == 1) {
                // Elements are read as plain strings, not as objects.
                String branchName = branches.get(0).getAsString();
                // Clearing the listener stops a tap on the name from opening a choice, and the
                // dropdown arrow is hidden to match.
                branch.branchName.setOnClickListener(null);
                branch.branchName.setText(branchName);
                branch.dropDown.setVisibility(View.GONE);
                // The button state is refreshed because the name field now holds a value.
                branch.updateNextButtonState();
            } else {
                // The adapter's array is replaced wholesale, and notifyDataSetChanged then redraws
                // every row.
                branch.branchAdapter.branches = branches;
                branch.branchAdapter.notifyDataSetChanged();
                branch.setSuggestionVisible(true);
            }
        }
    }
}
