package app.meetups.callbacks;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.AskRecomendationActivity;

import app.common.api.ResponseCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles paged user-search results for mention suggestions in the recommendation editor.
 */
public class AskRecommendationUserSearchCallback extends ResponseCallback {

    public final AskRecomendationActivity activity;

    public AskRecommendationUserSearchCallback(AskRecomendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, Response retrofitResponse) {
        c.q.d.q_2 apiResponse = (c.q.d.q_2) response;
        c.q.d.s_2 responseJson = apiResponse.g();
        c.q.d.n_2 usersJson = responseJson.q("results");
        String query = responseJson.z("q").i();
        int page = responseJson.z("page").e();

        ArrayList<User> users = new ArrayList<>(usersJson.size());

        // Discard responses that don't match the latest query string.
        // If it does, update suggestion list in adapter
        if (query.equalsIgnoreCase(activity.mentionQuery.toString())) {
            // An empty page after the first means there are no more results, so mentionsEnabled is
            // turned off.
            if (usersJson.size() == 0 && page > 1) {
                activity.mentionsEnabled = false;
            } else {
                for (int i = 0; i < usersJson.size(); i++) {
                    c.q.d.s_2 userJson = (c.q.d.s_2) usersJson.m(i);
                    // Unlike the caption screen, this uses the activity's gson directly, so it
                    // must already be set.
                    users.add(activity.gson.b(userJson, User.class));
                }

                // Page 1 replaces the suggestions, and later pages append.
                if (page == 1)
                    activity.postEditText.setUsers(users);
                else
                    activity.postEditText.addSuggestions(users);
            }
        }

    }

    /**
     * A failed search closes the suggestion popup.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        this.activity.postEditText.popupWindow.dismiss();
    }
}
