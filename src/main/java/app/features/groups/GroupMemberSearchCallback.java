/*
 * Handles the server's reply to a group member search. A reply is acted on only when
 * ServiceManager.isStatusPass accepts it; otherwise success does nothing. When accepted, users are
 * kept only if the echoed "q" matches the search box. The list is cleared on searchPage 1, members
 * are appended, the list is refreshed and the empty state is updated. On failure the loading page
 * shows its error state, and an empty list zeroes both page counters.
 */
package app.features.groups;

import android.view.View;

import com.fenroza.app.features.groups.GroupMemberListActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public class GroupMemberSearchCallback extends ResponseCallback {
    public final GroupMemberListActivity activity;

    public GroupMemberSearchCallback(final GroupMemberListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final Object successData, final Response callResponse) {
        final com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) successData;
        final com.google.gson.JsonObject data = apiResponse.getAsJsonObject();
        if (ServiceManager.isStatusPass(apiResponse, callResponse)) {
            if (activity.loadingPage != null) activity.loadingPage.hide();
            // Defaults to "" when "q" is missing, so such a reply matches only while the search
            // box is empty too.
            String query = "";
            if (data.has("q")) {
                query = data.getAsJsonPrimitive("q").getAsString();
            }
            com.google.gson.JsonArray users = new com.google.gson.JsonArray();
            // Results for an outdated query are discarded
            if (query.equals(activity.editTextSearch.getText().toString())) {
                users = data.getAsJsonArray("users");
                // Clearing sits inside the match check, so only a current first-page reply
                // replaces rows; later pages append.
                if (activity.searchPage == 1) activity.adapter.members.clear();
            }

            GroupMemberListActivity.GroupMemberAdapter.addMembers(activity.adapter, users);
            activity.adapter.notifyDataSetChanged();

            // The footer stays visible only while replies still bring users, e.g. a stale reply's
            // empty array hides it.
            activity.setFooterVisible(users.size() > 0);

            if (activity.adapter.members.size() == 0) {
                activity.emptyMessageTitle.setText("No match found");
                activity.emptyMessageText.setText( "");
            }
            activity.noChatsView.setVisibility( activity.adapter.members.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onFailure(final Call call, Throwable t) {
        if (activity.loadingPage != null) activity.loadingPage.showError();
        if (activity.adapter.getInnerItemCount() == 0) {
            activity.searchPage = 0;
            activity.membersPage = 0;
        }

    }
}
