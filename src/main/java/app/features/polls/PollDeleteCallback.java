/*
 * On a successful delete reply, sends RESULT_OK with an Intent whose action is user_post_deleted
 * back to the screen that opened the poll details. It then finishes the activity and shows a long
 * toast.
 */
package app.features.polls;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.polls.PollsDetailActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class PollDeleteCallback extends ResponseCallback
{
    public final PollsDetailActivity activity;

    public PollDeleteCallback(PollsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response)
    {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;

        if (ServiceManager.isStatusPass(apiResponse, response))
        {
            Intent intent = new Intent();
            intent.setAction("user_post_deleted");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            // The toast uses the application context, so it can still appear after the activity
            // has finished.
            Toast.makeText(activity.getApplicationContext(), "Poll deleted", Toast.LENGTH_LONG).show();
        }
    }
}
