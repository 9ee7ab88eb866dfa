/*
 * On a passing status, sets two header texts on the user topic polls screen: a fixed prompt for
 * the title view and the current_match string resource for the topic view. Nothing changes when
 * the status does not pass.
 */
package app.features.polls;

import android.widget.TextView;

import com.fenroza.app.features.polls.UserTopicPollsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;

import retrofit2.Response;

public class TopicTitleCallback extends ResponseCallback {
    public final UserTopicPollsActivity activity;

    public TopicTitleCallback(UserTopicPollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, final Response serverResponse) {
        final com.google.gson.JsonElement response = (com.google.gson.JsonElement) o;
        final com.google.gson.JsonObject data = response.getAsJsonObject();

        if (ServiceManager.isStatusPass(response, serverResponse)) {
            // Expects a non-empty "topics" array whose first item has a "topic" string. An empty
            // array makes get(0) throw.
            final com.google.gson.JsonObject topic = data.getAsJsonArray("topics").get(0).getAsJsonObject();
            final TextView title = (TextView) activity.findViewById(R.id.improve_match_topic_title);
            final String topicString = topic.getAsJsonPrimitive("topic").getAsString();
            title.setText("Answer these for a more accurate match");
            ((TextView) activity.findViewById(R.id.improve_match_topic)).setText(activity.getString(R.string.current_match));
        }
    }
}
