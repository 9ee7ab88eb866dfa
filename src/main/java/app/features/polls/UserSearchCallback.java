package app.features.polls;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.polls.PollsDetailActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives a page of user search results for the mention suggestions on a poll details page.
 */
public class UserSearchCallback extends ResponseCallback
{
    public final PollsDetailActivity activity;

    public UserSearchCallback(PollsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response)
    {
        c.q.d.q_2 apiResponse = (c.q.d.q_2) data;
        c.q.d.s_2 jsonData = apiResponse.g();
        // Payloads of type r_2 are dropped without touching the suggestions.
        if ((Object) jsonData instanceof c.q.d.r_2)
        {
            return;
        }

        c.q.d.n_2 userList = jsonData.q("results");
        String q = jsonData.z("q").i();
        int pageNo = jsonData.z("page").e();

        ArrayList<User> users = new ArrayList<>(userList.size());

        c.q.d.k gson = UiHelpers.createGson();

        // Ignore results for a query that is no longer pending
        if (!q.equalsIgnoreCase(activity.pendingMentionQuery.toString()))
        {
            return;
        }

        // An empty page after the first means no more users, so mention paging stops. An empty
        // first page falls through and sets an empty suggestion list.
        if (userList.size() == 0 && pageNo > 1)
        {
            //No more users
            activity.mentionsEnabled = false;
        }
        else
        {
            for (int i = 0; i < userList.size(); i++)
            {
                c.q.d.s_2 userJson = (c.q.d.s_2) userList.m(i);
                User user = gson.b(userJson, User.class);
                users.add(user);
            }

            // Page 1 replaces the suggestions and later pages append to them.
            if (pageNo == 1)
            {
                activity.commentEditText.setUsers(users);
            }
            else
            {
                activity.commentEditText.addSuggestions(users);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t)
    {
        super.onFailure(call, t);
        // On a network failure the suggestion popup is closed.
        activity.commentEditText.popupWindow.dismiss();
    }
}
