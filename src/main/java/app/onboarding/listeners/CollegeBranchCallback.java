/*
 * Handles the paged reply of a branch lookup on the college-branch screen. On success it marks the
 * branch as needing a location, makes the returned entries the location suggestions, and shows the
 * location field, its drop-down and the bottom bar. A failed status leaves the screen as it is.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectCollegeBranchActivity;

import java.util.List;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;
import app.model.PagedResponse;
import retrofit2.Response;

public class CollegeBranchCallback extends ResponseCallback {
    public final CollectCollegeBranchActivity activity;

    public CollegeBranchCallback(CollectCollegeBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        BaseResponse res = (PagedResponse) body;
        if (res.isSuccess()) {
            activity.branchRequiresLocation = true;
            // The same list object becomes both the activity's entries and the location adapter's
            // items, and the location click listener reads strings from those items.
            activity.entries = (List) res.getData();
            CollectCollegeBranchActivity.SuggestionAdapter.updateItems(activity.locationAdapter, activity.entries, false);
            activity.location.setVisibility(View.VISIBLE);
            activity.bottomBar4.setVisibility(View.VISIBLE);
            activity.dropDownCollegeLocation.setVisibility(View.VISIBLE);
        }
    }
}
