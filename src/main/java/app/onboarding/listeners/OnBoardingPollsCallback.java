/*
 * Adds polls from a server reply to the onboarding questions list. The reply is read as a JSON
 * object, and only when ServiceManager reports a passing status is its "polls" array handed to the
 * activity's question adapter.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.OnBoardingQuestionsActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

/**
 * {@link OnBoardingQuestionsActivity} polls list callback
 */
public class OnBoardingPollsCallback extends ResponseCallback<JsonElement> {

    /**
     * parent activity reference
     */
    public final OnBoardingQuestionsActivity activity;

    public OnBoardingPollsCallback(final OnBoardingQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonElement serviceResponse, final Response response) {
        JsonObject composite = serviceResponse.getAsJsonObject();
        // The status check uses both the parsed body and the raw HTTP response; when it fails, the
        // reply is ignored and the list stays as it was.
        if (ServiceManager.isStatusPass(serviceResponse, response)) {
            final JsonArray pollsList = composite.getAsJsonArray("polls");
            // The polls are added to the list, not swapped in for it, so each passing reply adds
            // to the polls already shown.
            activity.questionAdapter.appendPolls(pollsList);
        }
    }
}
