/*
 * Loads stream categories and their branches for the college-branch screen. A failed status and a
 * network failure both hand control back to loadBranchCategories. On success the categories array
 * is parsed into branchesByCategory, and its keys fill the stream suggestions. If a branch is
 * already marked valid, the branch list for the stream now in the field is refreshed as well.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectCollegeBranchActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.common.api.ResponseCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

public class CollegeBranchDataCallback extends ResponseCallback {
    public final CollectCollegeBranchActivity activity;

    public CollegeBranchDataCallback(CollectCollegeBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
        if (!ServiceManager.isStatusPass(res, response)) {
            CollectCollegeBranchActivity.loadBranchCategories(activity);
            return;
        }
        JsonArray categories = res.getAsJsonObject().getAsJsonArray("categories");
        activity.parseBranches(categories);
        Set<String> categoryKeys = activity.branchesByCategory.keySet();
        // The keys are copied into a list because the adapter takes a List, so the suggestions
        // follow the key set's iteration order.
        ArrayList<String> list = new ArrayList<>(categoryKeys);
        CollectCollegeBranchActivity.SuggestionAdapter.updateItems(activity.streamAdapter, list, false);

        if (activity.branchNameValid) {
            String streamName = activity.streamName.getText().toString();
            // A stream text that is not a key gives null here, and that null goes to updateItems.
            List<String> branches = activity.branchesByCategory.get(streamName);
            CollectCollegeBranchActivity.SuggestionAdapter.updateItems(activity.branchAdapter, branches, false);
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The base class's failure handling runs first, and only then is the load started again.
        super.onFailure(call, t);
        CollectCollegeBranchActivity.loadBranchCategories(activity);
    }
}
