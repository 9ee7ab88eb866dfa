package app.features.polls;

import com.fenroza.app.features.polls.PollsActivity;

import app.common.api.ResponseCallback;
import c.q.d.q_2;
import retrofit2.Response;

/**
 * Completion handler for the network computation started in PollAnswerListener.
 */
public class PeopleNetworkCallback extends ResponseCallback {
    public PeopleNetworkCallback(PollsActivity pollsActivity) {
    }

    @Override
    public void onSuccess(Object result, Response response) {
        q_2 apiResponse = (q_2) result;
    }
}
