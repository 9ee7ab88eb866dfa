/*
 * Marks a meetup as pushed to web after the server confirms the request, and shows a short toast
 * on the details screen.
 */
package app.meetups.callbacks;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class PushToWebCallback extends ResponseCallback {

    public final MeetupDetailsActivity activity;

    public PushToWebCallback(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement responseObj = (JsonElement) result;
        // The local pushed-to-web flag is set only when the server reports a pass. Other
        // responses change nothing.
        if (ServiceManager.isStatusPass(responseObj, response)) {
            activity.meetup.setPushedToWeb(true);
            // The toast is shown only together with the flag, so the user sees it only after a
            // confirmed push.
            Toast.makeText(activity, "Pushed to web.", Toast.LENGTH_SHORT).show();
        }
    }
}
