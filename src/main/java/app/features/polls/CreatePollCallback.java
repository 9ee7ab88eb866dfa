/*
 * Handles the create-poll reply for CreatePollsActivity. When ServiceManager.isStatusPass accepts
 * the reply, it reads poll_id, opens that poll's detail screen and shows a toast, then sets
 * RESULT_OK and finishes the creating activity so the caller sees success.
 */
package app.features.polls;

import android.app.Activity;

import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.polls.CreatePollsActivity;
import com.fenroza.app.features.polls.PollsDetailActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class CreatePollCallback extends ResponseCallback
{
    public final CreatePollsActivity activity;

    public CreatePollCallback(CreatePollsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response)
    {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;
        // A reply that fails the status check does nothing here, so the create screen stays open.
        if (ServiceManager.isStatusPass(apiResponse, response))
        {
            /*
             * Open the poll ...
             */
            com.google.gson.JsonObject responseData = apiResponse.getAsJsonObject();
            String pollId = responseData.getAsJsonPrimitive("poll_id").getAsString();
            PollsDetailActivity.startPollDetails(activity, pollId, null);
            FenrozaApp.showToast(activity, "Poll created!");
            /*
             * Set the result and close the activity.
             */
            activity.setResult(Activity.RESULT_OK);
            // Finishing comes after startPollDetails, so the detail screen is launched from this
            // activity before it closes.
            activity.finish();
        }
    }
}
