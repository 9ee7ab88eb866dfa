/*
 * Handles the server's reply to an add-member search. On success it hides the loading page and
 * keeps the returned users only when the echoed "q" equals the search box text. It clears the
 * adapter when searchPage is 1, then appends, refreshes and shows the empty-state text if no rows
 * remain. On failure it shows the error state and, if the list is empty, zeroes both page
 * counters.
 */
package app.features.groups;

import android.view.View;

import com.fenroza.app.features.groups.AddGroupMemberActivity;

import app.common.api.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public class AddMemberSearchCallback extends ResponseCallback {
    public final AddGroupMemberActivity activity;

    public AddMemberSearchCallback(final AddGroupMemberActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final Object successData, final Response callResponse) {
        final com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) successData;
        if (activity.loadingPage != null) activity.loadingPage.hide();
        final com.google.gson.JsonObject data =  apiResponse.getAsJsonObject();
        // Defaults to "" when "q" is missing, so such a reply is kept only while the search box is
        // also empty.
        String query = "";
        if(data.has("q"))
            query = data.getAsJsonPrimitive("q").getAsString();
        com.google.gson.JsonArray users = new com.google.gson.JsonArray();
        // Results for an outdated query are discarded
        if(query.equals(activity.editTextSearch.getText().toString()))
            users = data.getAsJsonArray("users");
        // The list is cleared only on page 1 of a matching query, so later pages append and a
        // stale first-page reply leaves the existing rows in place.
        if (activity.searchPage == 1 && query.equals(activity.editTextSearch.getText().toString()))
            activity.memberAdapter.members.clear();

        activity.memberAdapter.addUsers(users);
        activity.memberAdapter.notifyDataSetChanged();

        // A stale reply contributes an empty array, so the shadow turns off even though older rows
        // stay.
        activity.toggleShadow(users.size() > 0);

        if (activity.memberAdapter.members.size() == 0) {
            activity.emptyMessageTitle.setText("No match found");
            activity.emptyMessageText.setText( "");
        }
        activity.noChatsView.setVisibility( activity.memberAdapter.members.size() > 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onFailure(final Call call, Throwable t) {
        if (activity.loadingPage != null) activity.loadingPage.showError();
        if (activity.memberAdapter.getInnerItemCount() == 0) {
            activity.searchPage = 0;
            activity.currentPage = 0;
        }
    }
}
