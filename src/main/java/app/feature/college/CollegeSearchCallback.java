/*
 * Handles the college search response for SearchCollegeActivity. When the status check passes, it
 * reads the "results" array and shows the no-results view only when the first page is empty.
 * Otherwise it either creates the list's CollegeAdapter or appends the new page to the existing
 * adapter's array.
 */
package app.feature.college;

import android.view.View;

import app.common.api.ResponseCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.college.SearchCollegeActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class CollegeSearchCallback extends ResponseCallback {

    public final SearchCollegeActivity activity;

    public CollegeSearchCallback(SearchCollegeActivity acitivity) {
        this.activity = acitivity;
    }

    @Override
    public void handleSuccess(Object result, Response rawResponse) {
        JsonElement response = (JsonElement) result;
        JsonObject jsonObject = response.getAsJsonObject();

        if (ServiceManager.isStatusPass(response, rawResponse)) {
            JsonArray data = jsonObject.getAsJsonArray("results");
            View noResultsView = activity.findViewById(R.id.no_results);
            // An empty later page (page above 1) goes to the else branch: the no-results view is
            // hidden and an empty array is appended, so the list stays the same.
            if (data.size() == 0 && activity.page == 1) {
                if (noResultsView != null) {
                    noResultsView.setVisibility(View.VISIBLE);
                }
            } else {
                if (noResultsView != null) {
                    noResultsView.setVisibility(View.GONE);
                }

                CollegeAdapter adapter = ((CollegeAdapter) activity.collegeListView.getAdapter());
                // The first non-empty response creates the adapter. Later pages share its results
                // array, so addAll followed by notifyDataSetChanged grows the list in place.
                if (adapter == null) {
                    adapter = new CollegeAdapter(activity.activity, data);
                    activity.collegeListView.setAdapter(adapter);
                } else {
                    adapter.results.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
