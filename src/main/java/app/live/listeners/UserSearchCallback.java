package app.live.listeners;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class UserSearchCallback extends ResponseCallback {
    public final ProgramDetailActivity activity;

    public UserSearchCallback(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        // The body is expected to hold a "results" array, a "q" string and a "page" number.
        final c.q.d.s_2 responseObj = ((c.q.d.q_2) body).g();

        final c.q.d.n_2 results = responseObj.q("results");
        final String query = responseObj.z("q").i();
        final int page = responseObj.z("page").e();

        final ArrayList<User> users = new ArrayList<>(results.size());

        final c.q.d.k gson = UiHelpers.createGson();

        // Replies for a query that no longer matches the current mention query, ignoring case, are
        // dropped. This keeps slow replies from overwriting newer suggestions.
        if (query.equalsIgnoreCase(activity.mentionQuery.toString())) {
            if (results.size() == 0 && page > 1) {

                /**
                 * On page > 1 and no results returned, we reached the last page
                 */
                activity.mentionSearching = false;
                return;
            }
            for (int i=0; i<results.size(); i++) {
                final c.q.d.s_2 obj = (c.q.d.s_2) results.m(i);
                final User user = gson.b(obj, User.class);
                users.add(user);
            }
            // Page 1 replaces the suggestions, even with an empty list. Later pages append to
            // them.
            if (page == 1) {
                activity.mentionInput.setUsers(users);
            } else {
                activity.mentionInput.addSuggestions(users);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Any request failure closes the suggestion popup.
        activity.mentionInput.popupWindow.dismiss();
    }
}
