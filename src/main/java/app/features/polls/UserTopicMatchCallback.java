/*
 * Decides whether the done button on the user topic polls screen leads to chat. On a passing
 * status, a "percentage_match" value matching "PASS" shows and selects the button and wires it to
 * OpenChatClickListener. Any other value hides the button.
 */
package app.features.polls;

import android.view.View;
import android.widget.Button;

import com.fenroza.app.features.polls.UserTopicPollsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;

import retrofit2.Response;

public class UserTopicMatchCallback extends ResponseCallback {
    public final UserTopicPollsActivity activity;

    public UserTopicMatchCallback(UserTopicPollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, final Response serverResponse) {
        final com.google.gson.JsonElement response = (com.google.gson.JsonElement) o;
        final com.google.gson.JsonObject data = response.getAsJsonObject();
        if (ServiceManager.isStatusPass(response, serverResponse)) {
            // String.matches needs the whole value to equal PASS, since the pattern has no
            // wildcards. A numeric value such as 0.8 goes to the else branch.
            if (data.getAsJsonPrimitive("percentage_match").getAsString().matches("PASS")) {
                final Button done = (Button) activity.findViewById(R.id.improve_match_done);
                done.setVisibility(View.VISIBLE);
                done.setSelected(true);
                done.setOnClickListener(new OpenChatClickListener(this));
            } else {
                // The NO_CHAT error and any other error both hide the button. A missing "error"
                // field throws instead.
                if ("NO_CHAT".equals(data.getAsJsonPrimitive("error").getAsString())) {
                    final Button done = (Button) activity.findViewById(R.id.improve_match_done);
                    done.setVisibility(View.GONE);
                } else {
                    final Button done = (Button) activity.findViewById(R.id.improve_match_done);
                    done.setVisibility(View.GONE);
                }
            }
        }
    }
}
