/*
 * Feeds the results of a mention user search into the post detail comment input. A response holds
 * "results", the query "q" and a "page". Users are parsed with Gson into User objects; page 1
 * replaces the suggestions and later pages append to them. An empty page after the first turns
 * mentions off on the activity, and a failed request dismisses the suggestion popup.
 */
package app.features.postdetails;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;

public class MentionSearchCallback extends ResponseCallback {
    public final PostDetailActivity activity;

    public MentionSearchCallback(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override // app.common.api.ResponseCallback
    public void onSuccess(Object o, Response response) {
        // A JSON null body is ignored entirely.
        if (!(o instanceof JsonNull)) {
            JsonObject result = ((JsonElement) o).getAsJsonObject();
            JsonArray results = result.getAsJsonArray("results");
            String query = result.get("q").getAsString();
            int page = result.get("page").getAsInt();
            ArrayList<User> arrayList = new ArrayList<>(results.size());
            Gson gson = UiHelpers.createGson();
            // Ignore responses for a query that is no longer current
            if (query.equalsIgnoreCase(this.activity.hintText.toString())) {
                // Page 2 with no results skips the list and sets mentionsEnabled to false. Page 1
                // with no results still passes this test and clears the suggestions with an empty
                // setUsers call.
                if (results.size() != 0 || page <= 1) {
                    for (int i = 0; i < results.size(); i++) {
                        // Each result must be a JSON object, or the cast throws.
                        arrayList.add(gson.fromJson((JsonObject) results.get(i), User.class));
                    }
                    if (page == 1) {
                        this.activity.commentInput.setUsers(arrayList);
                    } else {
                        this.activity.commentInput.addSuggestions(arrayList);
                    }
                } else {
                    this.activity.mentionsEnabled = false;
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The popup is dismissed on any failure, whichever query the request was for.
        this.activity.commentInput.popupWindow.dismiss();
    }
}
