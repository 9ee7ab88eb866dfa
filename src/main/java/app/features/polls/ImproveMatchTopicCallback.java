package app.features.polls;

import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.fenroza.app.features.polls.PollsToImproveMatchActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Response;

/**
 * Sets the topic prompt from the first entry of "topics" when the status check passes.
 */
public class ImproveMatchTopicCallback extends ResponseCallback {
    public final PollsToImproveMatchActivity activity;

    public ImproveMatchTopicCallback(PollsToImproveMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        q_2 apiResponse = (q_2) result;
        s_2 content = apiResponse.g();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            s_2 topic = UiHelpers.getArrayObject(content, "topics", 0);
            TextView matchTitle = (TextView) activity.findViewById(R.id.improve_match_topic_title);
            // matchLabel keeps the topic name, which fills in the title "Share more opinions in
            // <topic>".
            activity.matchLabel = topic.z("topic").i();
            UiHelpers.appendAndSetText(UiHelpers.newStringBuilder("Share more opinions in "), activity.matchLabel, matchTitle);
            TextView matchSubtitle = (TextView) activity.findViewById(R.id.improve_match_topic);
            // The subtitle is always the fixed current_match string, whatever the response holds.
            matchSubtitle.setText(activity.getString(R.string.current_match));
        }
    }
}
