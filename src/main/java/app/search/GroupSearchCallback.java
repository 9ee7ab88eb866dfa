/*
 * Applies a group search response to GroupSearchActivity. A reply is used only when the term given
 * at construction equals the query and the reply's query_text still equals the text in the
 * activity's search box. When both hold, it replaces the groups adapter's items with the results
 * array, rewrites the section header title, switches between the empty state and the header, and
 * hides the load-more view. Replies for a stale query change nothing.
 */
package app.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.onboarding.listeners.SearchCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.fenroza.app.features.search.GroupSearchActivity;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class GroupSearchCallback extends SearchCallback {
    public final GroupSearchActivity activity;
    public final String query;

    public GroupSearchCallback(GroupSearchActivity activity, String searchTerm, String query) {
        super(searchTerm);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onSuccess(JsonElement body, Response<?> rawResponse) {
        JsonElement response = (JsonElement) body;
        // Both strings are fixed at construction, so each callback either always passes this test
        // or never does.
        if (searchTerm.equals(query)) {
            // The body must be a JSON object that carries a string query_text and a results array.
            String actualQuery = response.getAsJsonObject().get("query_text").getAsString();

            // Ignore responses for a query the user has already changed
            if (TextUtils.equals(actualQuery, activity.editTextSearch.getText().toString())) {
                JsonArray resultsArray = response.getAsJsonObject().getAsJsonArray("results");

                // The header is HTML turned into styled text by htmlToSpanned, with the query in
                // bold inside quotes, e.g. 'chess'.
                String header = UiHelpers.concatThree("<Font color=\"#4a434e\" >Showing results for <Font color=\"#4a434e\" >" +
                        "<b>'", actualQuery, "'</b></Font>");

                if (activity.sectionHeaderView != null) {
                    TextView textViewTitle = (TextView) activity.sectionHeaderView.findViewById(R.id.textViewTitle);
                    textViewTitle.setText(AppUtils.htmlToSpanned(header));
                }

                // The results array replaces the adapter's items rather than being appended, so
                // each accepted reply shows only its own results.
                activity.groupsAdapter.items = resultsArray;
                activity.groupsAdapter.notifyDataSetChanged();

                // An empty array shows the empty state and hides the header; a non-empty one does
                // the reverse.
                if (resultsArray.size() <= 0) {
                    GroupSearchActivity.updateEmptyState(activity,true);
                    if (activity.sectionHeaderView != null) {
                        activity.sectionHeaderView.setVisibility(View.GONE);
                    }
                } else {
                    GroupSearchActivity.updateEmptyState(activity,false);
                    if (activity.sectionHeaderView != null) {
                        activity.sectionHeaderView.setVisibility(View.VISIBLE);
                    }
                }

                activity.loadMoreView.setVisibility(View.GONE);
            }
        }
    }
}
