/*
 * After topic subscriptions are saved, reads the reply's "topics" array and keeps it in the static
 * UserSession.friendsData. It then rebuilds the layout's topic adapter from that array and saves
 * the array as JSON in preferences under KEY_CREATE_POST_TOPICS_JSON. Replies that do not pass are
 * ignored.
 */
package app.features.posts.create.listeners;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.util.SessionPrefs;

import com.fenroza.app.features.posts.create.TopicSubSelectionLayout;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class TopicsSaveResponseCallback extends ResponseCallback {

    public final TopicSubSelectionLayout layout;

    public TopicsSaveResponseCallback(TopicSubSelectionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(Object resp, Response response) {
        JsonElement apiResponse = (JsonElement) resp;

        if (ServiceManager.isStatusPass(apiResponse, response)) {
            // The chained assignment puts the same array object in both the static field and the
            // local variable.
            final JsonArray newSubscriptions = UserSession.friendsData = apiResponse.getAsJsonObject().getAsJsonArray("topics");
            layout.setupTopicAdapter(newSubscriptions);
            // commit() writes the preference synchronously on the calling thread, and its boolean
            // result is not checked.
            SessionPrefs.editor.putString("KEY_CREATE_POST_TOPICS_JSON", new com.google.gson.Gson().toJson(UserSession.friendsData)).commit();
        }
    }
}
