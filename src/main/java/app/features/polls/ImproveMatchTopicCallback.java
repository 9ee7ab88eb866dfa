/*
 * Fills the topic section of the improve-match screen from a topic lookup reply. When the status
 * check passes, it takes the first entry of "topics", stores its name in the activity's matchLabel
 * and shows it after a fixed prompt, with a subtitle from string resources.
 */
package app.features.polls;

import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.fenroza.app.features.polls.PollsToImproveMatchActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class ImproveMatchTopicCallback extends ResponseCallback {
    public final PollsToImproveMatchActivity activity;

    public ImproveMatchTopicCallback(PollsToImproveMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement apiResponse = (JsonElement) result;
        JsonObject content = apiResponse.getAsJsonObject();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            // Only the first topic is read, so a passing reply needs at least one entry in
            // "topics".
            JsonObject topic = UiHelpers.getJsonItem(content, "topics", 0);
            TextView matchTitle = (TextView) activity.findViewById(R.id.improve_match_topic_title);
            activity.matchLabel = topic.getAsJsonPrimitive("topic").getAsString();
            UiHelpers.appendAndShow(UiHelpers.createBuilder("Share more opinions in "), activity.matchLabel, matchTitle);
            TextView matchSubtitle = (TextView) activity.findViewById(R.id.improve_match_topic);
            matchSubtitle.setText(activity.getString(R.string.current_match));
        }
    }
}
