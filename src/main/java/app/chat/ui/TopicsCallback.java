/*
 * Caches the topics from a passing response in two places. They go both into
 * UserSession.friendsData and into shared preferences as JSON.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.util.SessionPrefs;
import retrofit2.Response;

public class TopicsCallback extends ResponseCallback {
    public TopicsCallback(TabScreenActivity activity) {
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        com.google.gson.JsonElement json = (com.google.gson.JsonElement) response;
        if (ServiceManager.isStatusPass(json, rawResponse)) {
            UserSession.friendsData = json.getAsJsonObject().getAsJsonArray("topics");

            com.google.gson.Gson gson = new com.google.gson.Gson();
            // The array is written back out as a JSON string and committed synchronously under
            // "KEY_CREATE_POST_TOPICS_JSON".
            String list = gson.toJson(UserSession.friendsData);
            SessionPrefs.editor.putString("KEY_CREATE_POST_TOPICS_JSON", list).commit();
        }
    }
}
