/*
 * Handles mention-search replies for the poll details comment field. A reply is used only if its q
 * matches the activity's pending mention query, ignoring case, so late answers to older queries
 * are dropped. Page 1 replaces the suggestions, later pages append to them, and an empty page
 * after the first turns mentions off. A failed request closes the suggestion popup.
 */
package app.features.polls;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.polls.PollsDetailActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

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
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;
        // Payloads of type JsonNull are dropped without touching the suggestions.
        if (apiResponse instanceof com.google.gson.JsonNull)
        {
            return;
        }
        com.google.gson.JsonObject jsonData = apiResponse.getAsJsonObject();

        com.google.gson.JsonArray userList = jsonData.getAsJsonArray("results");
        String q = jsonData.getAsJsonPrimitive("q").getAsString();
        int pageNo = jsonData.getAsJsonPrimitive("page").getAsInt();

        ArrayList<User> users = new ArrayList<>(userList.size());

        com.google.gson.Gson gson = UiHelpers.createGson();

        // Ignore results for a query that is no longer pending
        if (!q.equalsIgnoreCase(activity.pendingMentionQuery.toString()))
        {
            return;
        }

        // An empty first page still takes the else branch and replaces the suggestions with an
        // empty list; only an empty later page stops paging.
        if (userList.size() == 0 && pageNo > 1)
        {
            //No more users
            activity.mentionsEnabled = false;
        }
        else
        {
            for (int i = 0; i < userList.size(); i++)
            {
                // Each result must be a JSON object, which the app's Gson instance maps onto User.
                com.google.gson.JsonObject userJson = (com.google.gson.JsonObject) userList.get(i);
                User user = gson.fromJson(userJson, User.class);
                users.add(user);
            }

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
        activity.commentEditText.popupWindow.dismiss();
    }
}
